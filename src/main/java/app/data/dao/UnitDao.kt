/*
 * Declares storage calls for LdUnit records: a bulk insert, a lookup by id that returns null when
 * nothing matches, and a full listing; each alias below only forwards to one of these three.
 */
package app.data.dao

import com.quavovia.kids.`object`.LdUnit

interface UnitDao {

    fun insertAll(data: List<LdUnit>)

    fun findById(id: Long): LdUnit?

    fun getAll(): List<LdUnit>

    // The same calls under the names their callers use.
    fun insert(data: List<LdUnit>) = insertAll(data)
    fun saveUnits(data: List<LdUnit>) = insertAll(data)
    fun findUnit(id: Long): LdUnit? = findById(id)
    fun getById(id: Long): LdUnit? = findById(id)
    fun loadById(id: Long): LdUnit? = findById(id)
    fun getAllUnits(): List<LdUnit> = getAll()
}

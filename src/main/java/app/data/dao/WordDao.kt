/*
 * Declares storage calls for LdWord records: a bulk insert and a lookup by id that returns null
 * when nothing matches; each of the six aliases below only forwards to one of the two.
 */
package app.data.dao

import com.quavovia.kids.`object`.LdWord

interface WordDao {

    fun insertAll(data: List<LdWord>)

    fun findById(id: Long): LdWord?

    // The same calls under the names their callers use.
    fun insert(data: List<LdWord>) = insertAll(data)
    fun getById(id: Long): LdWord? = findById(id)
    fun getWord(id: Long): LdWord? = findById(id)
    fun getWordById(id: Long): LdWord? = findById(id)
    fun loadWord(id: Long): LdWord? = findById(id)
    fun loadById(id: Long): LdWord? = findById(id)
}

package app.data.dao

import com.quavovia.kids.`object`.LdUnit

interface UnitDao {

    fun insertAll(data: List<LdUnit>)

    /**
     * Nullable return, so callers must handle an id with no unit.
     */
    fun findById(id: Long): LdUnit?

    fun getAll(): List<LdUnit>

}

package app.data.dao

import com.quavovia.kids.`object`.LdLevel

interface LevelDao {

    fun insertAll(data: List<LdLevel>)

    /**
     * Nullable return, so callers must handle an id with no level.
     */
    fun findById(id: Long): LdLevel?

    // The same calls under the names their callers use.
    fun insert(data: List<LdLevel>) = insertAll(data)
    fun findLevel(id: Long): LdLevel? = findById(id)
    fun loadById(id: Long): LdLevel? = findById(id)
}

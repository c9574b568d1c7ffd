package app.data.dao

import com.quavovia.kids.`object`.LdLevel

interface LevelDao {

    fun insertAll(data: List<LdLevel>)

    /**
     * Nullable return, so callers must handle an id with no level.
     */
    fun findById(id: Long): LdLevel?

}

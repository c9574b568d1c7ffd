package app.data.dao

import com.quavovia.kids.`object`.LdWordModel010

interface WordModel010Dao {

    fun insertAll(data: List<LdWordModel010>)

    /**
     * Nullable return, so callers must handle an id with no row.
     */
    fun findById(id: Long): LdWordModel010?

}

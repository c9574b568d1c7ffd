package app.data.dao

import com.quavovia.kids.`object`.LdWord

interface WordDao {

    fun insertAll(data: List<LdWord>)

    /**
     * Nullable return, so callers must handle an id with no word.
     */
    fun findById(id: Long): LdWord?

}

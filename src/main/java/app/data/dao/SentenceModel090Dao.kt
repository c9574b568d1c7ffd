package app.data.dao

import com.quavovia.kids.`object`.LdSentenceModel090

interface SentenceModel090Dao {

    fun insertAll(data: List<LdSentenceModel090>)

    /**
     * Nullable return, so callers must handle an id with no row.
     */
    fun findById(id: Long): LdSentenceModel090?

    // findById under the name DownloadAllTask calls.
    fun getById(id: Long): LdSentenceModel090? = findById(id)
}

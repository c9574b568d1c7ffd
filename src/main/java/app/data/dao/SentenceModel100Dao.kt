package app.data.dao

import com.quavovia.kids.`object`.LdSentenceModel100

interface SentenceModel100Dao {

    fun insertAll(data: List<LdSentenceModel100>)

    /**
     * Nullable return, so callers must handle an id with no row.
     */
    fun findById(id: Long): LdSentenceModel100?

    // findById under the name DownloadAllTask calls.
    fun getById(id: Long): LdSentenceModel100? = findById(id)
}

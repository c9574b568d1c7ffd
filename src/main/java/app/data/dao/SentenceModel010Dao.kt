package app.data.dao

import com.quavovia.kids.`object`.LdSentenceModel010

interface SentenceModel010Dao {

    fun insertAll(data: List<LdSentenceModel010>)

    /**
     * Nullable return, so callers must handle an id with no row.
     */
    fun findById(id: Long): LdSentenceModel010?

    // The same calls under the names their callers use.
    fun insert(data: List<LdSentenceModel010>) = insertAll(data)

    // findById under the name DownloadAllTask calls.
    fun getById(id: Long): LdSentenceModel010? = findById(id)
}

package app.data.dao

import com.quavovia.kids.`object`.LdSentence

interface SentenceDao {

    fun insertAll(data: List<LdSentence>)

    /**
     * Nullable return, so callers must handle an id with no sentence.
     */
    fun findById(id: Long): LdSentence?

    // The same calls under the names their callers use.
    fun insert(data: List<LdSentence>) = insertAll(data)
    fun getWordById(id: Long): LdSentence? = findById(id)
}

package app.data.dao

import com.quavovia.kids.`object`.LdSentence

interface SentenceDao {

    fun insertAll(data: List<LdSentence>)

    /**
     * Declared non-null, so a missing id cannot be reported as null here.
     */
    fun findById(id: Long): LdSentence

    // The same calls under the names their callers use.
    fun insert(data: List<LdSentence>) = insertAll(data)
    fun getWordById(id: Long): LdSentence = findById(id)
}

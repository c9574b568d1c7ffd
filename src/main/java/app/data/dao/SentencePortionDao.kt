package app.data.dao

import com.quavovia.kids.`object`.LdSentencePortion

interface SentencePortionDao {

    fun insertAll(data: List<LdSentencePortion>)

    /**
     * Declared non-null, so a missing id cannot be reported as null here.
     */
    fun findById(id: Long): LdSentencePortion

    // The same calls under the names their callers use.
    fun insert(data: List<LdSentencePortion>) = insertAll(data)
    fun getById(id: Long): LdSentencePortion = findById(id)
}

package app.data.dao

import com.quavovia.kids.`object`.LdProgress

interface ProgressDao {

    fun saveProgress(progress: LdProgress)

    /**
     * Type and relation together select the record; the result is nullable.
     */
    fun findProgress(type: String, relation: String): LdProgress?

    fun clear()

    // The same calls under the names their callers use.
    fun insert(progress: LdProgress) = saveProgress(progress)
    fun getProgress(type: String, relation: String): LdProgress? = findProgress(type, relation)
}

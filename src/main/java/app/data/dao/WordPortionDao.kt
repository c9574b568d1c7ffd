package app.data.dao

import com.quavovia.kids.`object`.LdWordPortion

interface WordPortionDao {

    fun insertAll(data: List<LdWordPortion>)

    /**
     * Nullable return, so callers must handle an id with no word part.
     */
    fun findById(id: Long): LdWordPortion?

    fun findByUnitId(unit: Long): List<LdWordPortion>

    // The same calls under the names their callers use.
    fun insert(data: List<LdWordPortion>) = insertAll(data)
    fun getById(id: Long): LdWordPortion? = findById(id)
    fun getWordPortion(id: Long): LdWordPortion? = findById(id)
    fun getWordPortionById(id: Long): LdWordPortion? = findById(id)
    fun loadWordPortion(id: Long): LdWordPortion? = findById(id)
}

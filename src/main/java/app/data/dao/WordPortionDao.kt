package app.data.dao

import com.quavovia.kids.`object`.LdWordPortion

interface WordPortionDao {

    fun insertAll(data: List<LdWordPortion>)

    /**
     * Declared non-null, so a missing id cannot be reported as null here.
     */
    fun findById(id: Long): LdWordPortion

    fun findByUnitId(unit: Long): List<LdWordPortion>

    // The same calls under the names their callers use.
    fun insert(data: List<LdWordPortion>) = insertAll(data)
    fun getById(id: Long): LdWordPortion = findById(id)
    fun getWordPortion(id: Long): LdWordPortion = findById(id)
    fun getWordPortionById(id: Long): LdWordPortion = findById(id)
    fun loadWordPortion(id: Long): LdWordPortion = findById(id)
}

package app.data.dao

import com.quavovia.kids.`object`.LdWordPortion

interface WordPortionDao {

    fun insertAll(data: List<LdWordPortion>)

    /**
     * Declared non-null, so a missing id cannot be reported as null here.
     */
    fun findById(id: Long): LdWordPortion

    fun findByUnitId(unit: Long): List<LdWordPortion>

}

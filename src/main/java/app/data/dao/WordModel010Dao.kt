/*
 * Declares storage calls for LdWordModel010 records: a bulk insert and a lookup by id that may
 * return null. An implementation supplies only insertAll and findById, since all seven aliases
 * forward to them.
 */
package app.data.dao

import com.quavovia.kids.`object`.LdWordModel010

interface WordModel010Dao {

    fun insertAll(data: List<LdWordModel010>)

    fun findById(id: Long): LdWordModel010?

    // The same calls under the names their callers use.
    fun insert(data: List<LdWordModel010>) = insertAll(data)
    fun getById(id: Long): LdWordModel010? = findById(id)
    fun loadById(id: Long): LdWordModel010? = findById(id)
    fun getTagById(id: Long): LdWordModel010? = findById(id)
    fun getWordModel(id: Long): LdWordModel010? = findById(id)
    fun loadWordModel(id: Long): LdWordModel010? = findById(id)
    /**
     * Passes its argument straight to findById as the record id.
     */
    fun loadByElemId(id: Long): LdWordModel010? = findById(id)
}

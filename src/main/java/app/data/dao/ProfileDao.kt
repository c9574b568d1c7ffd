package app.data.dao

import com.quavovia.kids.`object`.LdProfile

interface ProfileDao {

    /**
     * Nullable return, so callers must handle an email with no stored profile.
     */
    fun findByEmail(email: String): LdProfile?

    fun saveProfile(data: LdProfile)

    fun getAll(): List<LdProfile>

    fun clear()

    // The same calls under the names their callers use.
    fun findById(id: String): LdProfile? = findByEmail(id)
    fun insert(data: LdProfile) = saveProfile(data)
    fun getAllProfiles(): List<LdProfile> = getAll()
    fun loadAll(): List<LdProfile> = getAll()
}

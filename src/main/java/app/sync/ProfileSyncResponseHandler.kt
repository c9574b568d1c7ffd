/*
 * Turns a sync response into the local profile store. The body is parsed as JSON, and only a
 * "status" of 0 counts as success and leads to any database work. On success, each entry of the
 * "progress" object becomes a profile keyed by its member name, plus one "en" progress row. All of
 * these are written inside a single Room transaction after both tables are cleared. The Boolean
 * result tells the caller whether the replacement happened.
 */
package app.sync

import com.google.gson.JsonParser
import com.ralnedex.lingoskill.http.`object`.LingoResponse
import com.quavovia.kids.LingoSkillApplication
import com.quavovia.kids.db.LdUserInfoDatabase
import com.quavovia.kids.`object`.LdProfile
import com.quavovia.kids.`object`.LdProgress
import io.reactivex.functions.Function

object ProfileSyncResponseHandler :
    Function<LingoResponse, Boolean> {
    /**
     * Replaces the local profiles and their "en" progress with the ones
     * in the response's "progress" object when "status" is 0.
     *
     * @param input LingoResponse
     * @return Boolean
     */
    override fun apply(input: LingoResponse): Boolean {
        // A body that is not a JSON object, or that lacks "status", throws here instead of
        // returning false.
        val jsonObject = JsonParser.parseString(input.body).asJsonObject
        var isSuccess = jsonObject.get("status").asInt == 0
        if (isSuccess) {
            // Both tables are emptied before the progress object is read, inside one transaction,
            // so a failure later in this method leaves them as they were.
            LdUserInfoDatabase.getDatabase(LingoSkillApplication.instance!!)
                    .runInTransaction(Runnable {
            LdUserInfoDatabase.getDatabase(LingoSkillApplication.instance!!)
                    .profileDao().clear()
            LdUserInfoDatabase.getDatabase(LingoSkillApplication.instance!!)
                    .sessionDao().clear()
            // An empty "progress" object still leaves both tables cleared, and the method returns
            // true. A missing field below makes Gson's get return null, so the following
            // conversion throws and the exception leaves apply.
            val jsonObjectProgress = jsonObject.get("progress").asJsonObject
            for (profileKey in jsonObjectProgress.keySet()) {
                val profileJson = jsonObjectProgress.get(profileKey).asJsonObject
                val profile = LdProfile(profileKey)
                val ageIndex = profileJson.get("age_index").asInt
                profile.age_index = ageIndex
                val name = profileJson.get("name").asString
                profile.name = name
                val default_lan = profileJson.get("default_lan").asString
                profile.default_lan = default_lan
                profile.age_index = profileJson.get("age_index").asInt
                profile.image_index = profileJson.get("image_index").asInt
                // Profiles whose name is empty or only whitespace are skipped together with their
                // progress, so they are absent from the store after the sync.
                if (profile.name.trim().isNotEmpty()) {
                    LdUserInfoDatabase.getDatabase(
                            LingoSkillApplication.instance!!).profileDao().insert(profile)
                    run {
                        // Only the "en" member is read into progress; a kept profile without it
                        // makes the whole call throw.
                        val enProgressJson = profileJson.get("en").asJsonObject
                        // Ties the row to the profile just inserted through its id.
                        val progress = LdProgress(profile_id = profile.id)
                        progress.lan = "en"
                        val lessonstar_a = enProgressJson.get("lessonstar_a").asString
                        progress.lessonstar_a = lessonstar_a
                        val lessonstar_b = enProgressJson.get("lessonstar_b").asString
                        progress.lessonstar_b = lessonstar_b
                        val lessonstar_c = enProgressJson.get("lessonstar_c").asString
                        progress.lessonstar_c = lessonstar_c
                        val main_a = enProgressJson.get("main_a").asString
                        progress.main_a = main_a
                        val main_b = enProgressJson.get("main_b").asString
                        progress.main_b = main_b
                        val main_c = enProgressJson.get("main_c").asString
                        progress.main_c = main_c
                        LdUserInfoDatabase.getDatabase(
                                LingoSkillApplication.instance!!).sessionDao().insert(progress)
                    }
                }
            }
                    })

        } else {
            isSuccess = false
        }
        // True only when status was 0 and the transaction finished without throwing.
        return isSuccess
    }
}

package app.sync

import com.google.gson.JsonParser
import com.ralnedex.lingoskill.http.`object`.LingoResponse
import com.quavovia.kids.LingoSkillApplication
import com.quavovia.kids.db.LdUserInfoDatabase
import com.quavovia.kids.`object`.LdProfile
import com.quavovia.kids.`object`.LdProgress
import io.reactivex.functions.Function as c_2

object ProfileSyncResponseHandler :
    c_2<LingoResponse, Boolean> {
    /**
     * Replaces the local profiles and their "en" progress with the ones
     * in the response's "progress" object when "status" is 0.
     *
     * @param input LingoResponse
     * @return Boolean
     */
    override fun apply(input: LingoResponse): Boolean {
        val jsonObject = JsonParser.parseString(input.body).d()
        // A status of 0 counts as success. Any other value leaves the local tables untouched and
        // returns false.
        var isSuccess = jsonObject.j("status").c() == 0
        if (isSuccess) {
            // Both tables are emptied before the progress object is read, inside one transaction,
            // so a failure later in this method leaves them as they were.
            LdUserInfoDatabase.getDatabase(LingoSkillApplication.instance!!)
                    .runInTransaction(Runnable {
            LdUserInfoDatabase.getDatabase(LingoSkillApplication.instance!!)
                    .profileDao().clear()
            LdUserInfoDatabase.getDatabase(LingoSkillApplication.instance!!)
                    .sessionDao().clear()
            val jsonObjectProgress = jsonObject.j("progress").d()
            // Each key of "progress" is passed to LdProfile as that profile's key.
            for (profileKey in jsonObjectProgress.a.keys) {
                val profileJson = jsonObjectProgress.j(profileKey).d()
                val profile = LdProfile(profileKey)
                val ageIndex = profileJson.j("age_index").c()
                profile.age_index = ageIndex
                val name = profileJson.j("name").h()
                profile.name = name
                val default_lan = profileJson.j("default_lan").h()
                profile.default_lan = default_lan
                profile.age_index = profileJson.j("age_index").c()
                profile.image_index = profileJson.j("image_index").c()
                // A blank or whitespace-only name skips both the profile and its progress.
                if (profile.name.trim().isNotEmpty()) {
                    LdUserInfoDatabase.getDatabase(
                            LingoSkillApplication.instance!!).profileDao().insert(profile)
                    run {
                        // Only the "en" block is stored. Any other language under the profile is
                        // ignored.
                        val enProgressJson = profileJson.j("en").d()
                        // Links the progress row to the profile inserted just above.
                        val progress = LdProgress(profile_id = profile.id)
                        progress.lan = "en"
                        val lessonstar_a = enProgressJson.j("lessonstar_a").h()
                        progress.lessonstar_a = lessonstar_a
                        val lessonstar_b = enProgressJson.j("lessonstar_b").h()
                        progress.lessonstar_b = lessonstar_b
                        val lessonstar_c = enProgressJson.j("lessonstar_c").h()
                        progress.lessonstar_c = lessonstar_c
                        val main_a = enProgressJson.j("main_a").h()
                        progress.main_a = main_a
                        val main_b = enProgressJson.j("main_b").h()
                        progress.main_b = main_b
                        val main_c = enProgressJson.j("main_c").h()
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
        return isSuccess
    }
}

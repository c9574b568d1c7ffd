/*
 * Returns the first profile in ProfileIdComparator order from the user-info database. It throws if
 * there are no profiles or if the application instance is null.
 */
package app.lesson.ui

import com.quavovia.kids.LingoSkillApplication
import com.quavovia.kids.db.LdUserInfoDatabase
import com.quavovia.kids.`object`.LdProfile
import java.util.concurrent.Callable

object FirstProfileLoader : Callable<LdProfile?> {

    override fun call(): LdProfile? {
        return LdUserInfoDatabase.Companion.getDatabase(LingoSkillApplication.instance!!).profileDao.loadAll().sortedWith(ProfileIdComparator()).get(0)
    }
}

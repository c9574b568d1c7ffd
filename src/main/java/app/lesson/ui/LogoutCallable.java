/*
 * When built with true, this clears the profile and session tables, resets the signed-in fields of
 * the app environment to signed-out defaults, and persists those fields. When built with false it
 * does nothing. It returns Kotlin's Unit either way.
 */
package app.lesson.ui;

import com.quavovia.kids.LingoSkillApplication;
import com.quavovia.kids.db.LdUserInfoDatabase;
import com.quavovia.kids.ui.LdLeftMenuActivity;

import java.util.concurrent.Callable;

public final class LogoutCallable implements Callable {
    public final boolean clearUser;

    public LogoutCallable(boolean z) {
        this.clearUser = z;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        boolean z = this.clearUser;
        if (z) {
            LdUserInfoDatabase.Companion companion = LdUserInfoDatabase.Companion;
            companion.getDatabase(LingoSkillApplication.instance2).getProfileDao().clear();
            companion.getDatabase(LingoSkillApplication.instance2).getSessionDao().clear();
            LingoSkillApplication.getEnvInstance().uid = null;
            LingoSkillApplication.getEnvInstance().nickName = null;
            LingoSkillApplication.getEnvInstance().email = null;
            LingoSkillApplication.getEnvInstance().accountType = "unlogin_user";
            LingoSkillApplication.getEnvInstance().defaultProfileId = "profile_1";
            // updateEntries receives exactly the five field names set above. A field changed here
            // but left out of this array would not be part of that call.
            LingoSkillApplication.getEnvInstance().updateEntries(new String[]{"uid", "nickName", "email", "accountType", "defaultProfileId"});
        }
        return kotlin.Unit.INSTANCE;
    }
}

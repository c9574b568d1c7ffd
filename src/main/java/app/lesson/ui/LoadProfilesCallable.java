/*
 * Reads every stored profile from the user-info database and returns the DAO's result as the
 * Callable's value. It keeps no state, so the single INSTANCE can be reused. The application
 * instance must exist, or checkNotNull throws.
 */
package app.lesson.ui;

import com.quavovia.kids.LingoSkillApplication;
import com.quavovia.kids.db.LdUserInfoDatabase;
import com.quavovia.kids.ui.LdManagerProfileActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Callable;

public final class LoadProfilesCallable implements Callable {
    public static final LoadProfilesCallable INSTANCE = new LoadProfilesCallable();

    @Override
    public final Object call() {
        LdUserInfoDatabase.Companion companion = LdUserInfoDatabase.companion;
        LingoSkillApplication companion2 = LingoSkillApplication.companion;
        LingoSkillApplication lingoSkillApplication = LingoSkillApplication.instance;
        Intrinsics.checkNotNull(lingoSkillApplication);
        return companion.getDatabase(lingoSkillApplication).getProfileDao().getAllProfiles();
    }
}

/*
 * Saves the choose-age activity's current profile, then stores a starting progress record for that
 * profile, and returns the profile as the Callable's result. The profile field is read again at
 * each step, so it must stay set for the whole call. A null at any read throws an
 * uninitialized-property exception, which can happen after the profile has already been saved.
 * Both DAOs come from the same user-info database obtained through the application instance.
 */
package app.lesson.ui;

import com.quavovia.kids.LingoSkillApplication;
import com.quavovia.kids.db.LdUserInfoDatabase;
import com.quavovia.kids.object.LdProfile;
import com.quavovia.kids.object.LdProgress;
import com.quavovia.kids.ui.LdChooseAgeActivity;

import app.data.dao.ProfileDao;
import app.data.dao.ProgressDao;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Callable;

public final class InsertProfileCallable implements Callable {
    public final LdChooseAgeActivity activity;

    public InsertProfileCallable(LdChooseAgeActivity ldChooseAgeActivity) {
        this.activity = ldChooseAgeActivity;
    }

    @Override
    public final Object call() {
        LdChooseAgeActivity.Companion companion = LdChooseAgeActivity.Companion;
        LdChooseAgeActivity ldChooseAgeActivity = this.activity;
        Intrinsics.checkNotNullParameter(ldChooseAgeActivity, "this$0");
        LdUserInfoDatabase.Companion companion2 = LdUserInfoDatabase.companion;
        LingoSkillApplication companion3 = LingoSkillApplication.companion;
        LingoSkillApplication application = LingoSkillApplication.instance;
        // The application instance must already exist, otherwise checkNotNull throws before any
        // database access.
        Intrinsics.checkNotNull(application);
        ProfileDao profileDao = companion2.getDatabase(application).getProfileDao();
        LdProfile ldProfile = ldChooseAgeActivity.ldProfile;
        if (ldProfile != null) {
            // The progress row below uses this profile's id, so the profile is stored first.
            profileDao.saveProfile(ldProfile);
            LdProfile ldProfile2 = ldChooseAgeActivity.ldProfile;
            if (ldProfile2 != null) {
                Intrinsics.stringPlus("insert profile : ", ldProfile2.getId());
                LingoSkillApplication application2 = LingoSkillApplication.instance;
                Intrinsics.checkNotNull(application2);
                ProgressDao sessionDao = companion2.getDatabase(application2).getSessionDao();
                LdProfile ldProfile3 = ldChooseAgeActivity.ldProfile;
                if (ldProfile3 != null) {
                    // The new progress gets id 0, the language code en, three empty string fields
                    // and 1:1:1 in each of the last three fields.
                    sessionDao.saveProgress(new LdProgress(0L, ldProfile3.getId(), "en", "", "", "", "1:1:1", "1:1:1", "1:1:1"));
                    LdProfile ldProfile4 = ldChooseAgeActivity.ldProfile;
                    if (ldProfile4 != null) {
                        // The same profile object is returned, so the subscriber continues with
                        // the saved profile.
                        return ldProfile4;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("ldProfile");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("ldProfile");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("ldProfile");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("ldProfile");
        throw null;
    }
}

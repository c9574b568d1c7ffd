/*
 * Writes the edit-profile activity's current profile to the user-info database through ProfileDao,
 * and returns Unit, a value carrying no data, once the save is done.
 */
package app.lesson.ui;

import com.quavovia.kids.LingoSkillApplication;
import com.quavovia.kids.db.LdUserInfoDatabase;
import com.quavovia.kids.object.LdProfile;
import com.quavovia.kids.ui.LdEditProfileActivity;

import app.data.dao.ProfileDao;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Callable;

public final class SaveProfileCallable implements Callable {
    public final LdEditProfileActivity activity;

    @Override
    public final Object call() {
        LdEditProfileActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        LdUserInfoDatabase.Companion companion = LdUserInfoDatabase.companion;
        LingoSkillApplication appCompanion = LingoSkillApplication.companion;
        LingoSkillApplication application = LingoSkillApplication.instance;
        // A null application instance throws here, before the database is opened.
        Intrinsics.checkNotNull(application);
        ProfileDao profileDao = companion.getDatabase(application).getProfileDao();
        LdProfile profile = activity.ldProfile;
        // ldProfile must be assigned before the call; otherwise
        // UninitializedPropertyAccessException is thrown and nothing is saved.
        if (profile == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ldProfile");
            throw null;
        }
        profileDao.saveProfile(profile);
        return Unit.INSTANCE;
    }

    public SaveProfileCallable(LdEditProfileActivity activity) {
        this.activity = activity;
    }
}

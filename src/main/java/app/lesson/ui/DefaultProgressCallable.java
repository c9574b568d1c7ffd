/*
 * Run as a Callable, this writes a fixed progress value into the user-info database for the
 * default profile's "en" record, then returns Kotlin's Unit.
 */
package app.lesson.ui;

import com.quavovia.kids.LingoSkillApplication;
import com.quavovia.kids.db.LdUserInfoDatabase;
import com.quavovia.kids.object.LdProgress;
import com.quavovia.kids.ui.LdDebugActivity;

import java.util.concurrent.Callable;

import app.data.dao.ProgressDao;

public final class DefaultProgressCallable implements Callable {
    public static final DefaultProgressCallable INSTANCE = new DefaultProgressCallable();

    @Override // java.util.concurrent.Callable
    public final Object call() {
        ProgressDao sessionDao = LdUserInfoDatabase.Companion.getDatabase(LingoSkillApplication.instance2).getSessionDao();
        // defaultProfileId must be non-null. Otherwise checkNotNullExpressionValue throws
        // NullPointerException before any database read.
        String str = LingoSkillApplication.getEnvInstance().defaultProfileId;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "env.defaultProfileId");
        // Loads the progress for the default profile and "en" (a new row when it has none). The
        // value is overwritten with "1:15:1" and saved back.
        LdProgress findProgress = sessionDao.findProgress(str, "en");
        if (findProgress == null) {
            // The new row has id 0, empty strings in the three fields after the language, and
            // "1:1:1" in the last three.
            findProgress = new LdProgress(0L, str, "en", "", "", "", "1:1:1", "1:1:1", "1:1:1");
        }
        findProgress.setMain_a("1:15:1");
        // The DAO is fetched again through the companion's getDatabase for the save rather than
        // reusing sessionDao.
        LdUserInfoDatabase.Companion.getDatabase(LingoSkillApplication.instance2).getSessionDao().saveProgress(findProgress);
        return kotlin.Unit.INSTANCE;
    }
}

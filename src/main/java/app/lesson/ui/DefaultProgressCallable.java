package app.lesson.ui;

import com.quavovia.kids.LingoSkillApplication;
import com.quavovia.kids.db.LdUserInfoDatabase;
import com.quavovia.kids.object.LdProgress;
import com.quavovia.kids.ui.LdDebugActivity;

import java.util.concurrent.Callable;

import app.data.dao.ProgressDao;

/**
 * It holds no state, so the single INSTANCE is shared.
 */
public final class DefaultProgressCallable implements Callable {
    public static final DefaultProgressCallable INSTANCE = new DefaultProgressCallable();

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int defaultIndex = LdDebugActivity.DEFAULT_INDEX;
        ProgressDao sessionDao = LdUserInfoDatabase.Companion.getDatabase(LingoSkillApplication.instance2).getSessionDao();
        String str = LingoSkillApplication.getEnvInstance().defaultProfileId;
        h.m.c.h_2.d(str, "env.defaultProfileId");
        // Loads the progress for the default profile and "en". A null result makes setMain_a throw
        // NullPointerException. The value is overwritten with "1:15:1" and saved back.
        LdProgress findProgress = sessionDao.findProgress(str, "en");
        findProgress.setMain_a("1:15:1");
        LdUserInfoDatabase.Companion.getDatabase(LingoSkillApplication.instance2).getSessionDao().saveProgress(findProgress);
        return h.h_2.a;
    }
}

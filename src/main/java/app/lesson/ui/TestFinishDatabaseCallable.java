package app.lesson.ui;

import com.quavovia.kids.LingoSkillApplication;
import com.quavovia.kids.db.LdDatabase;
import com.quavovia.kids.ui.LdTestFinishActivity;

import java.util.concurrent.Callable;

/**
 * Loads the lesson of the finished test, by the lesson id the activity holds in elapsedTime.
 */
public final class TestFinishDatabaseCallable implements Callable {
    public final LdTestFinishActivity $activity;

    public TestFinishDatabaseCallable(final LdTestFinishActivity activity) {
        this.$activity = activity;
    }

    @Override
    public final Object call() {
        LdDatabase.Companion companion = LdDatabase.Companion;
        // The database is opened with the application instance, not the activity.
        LdDatabase database2 = companion.getDatabase(LingoSkillApplication.instance);
        long elapsedTime = $activity.elapsedTime;
        return database2.getCourseDao().getById(elapsedTime);
    }
}

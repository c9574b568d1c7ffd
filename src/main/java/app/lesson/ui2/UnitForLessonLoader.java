/*
 * Loads, when called, the record that the history DAO holds under the lesson's unit id. It runs
 * the query on whatever thread calls it.
 */
package app.lesson.ui2;

import com.quavovia.kids.LingoSkillApplication;
import com.quavovia.kids.db.LdDatabase;
import com.quavovia.kids.object.LdLesson;

import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class UnitForLessonLoader implements Callable {

    public final LdLesson lesson;

    public UnitForLessonLoader(LdLesson lesson) {
        this.lesson = lesson;
    }

    @Override
    public final Object call() {
        LdLesson ldLesson = this.lesson;
        LdDatabase.Companion companion = LdDatabase.companion;
        LingoSkillApplication nullInstance = LingoSkillApplication.instance;
        // Throws NullPointerException if the application instance has not been set yet.
        Intrinsics.checkNotNull(nullInstance);
        return companion.getDatabase(nullInstance).getHistoryDao().getById(ldLesson.getUnitId());
    }
}

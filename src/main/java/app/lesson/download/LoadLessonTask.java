/*
 * Reads one lesson by id through the course DAO, stores it in owner.lesson and returns it, all in
 * one blocking call.
 */
package app.lesson.download;

import com.quavovia.kids.LingoSkillApplication;
import com.quavovia.kids.db.LdDatabase;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class LoadLessonTask implements Callable {
    public final LessonDownloadViewModel owner;
    public final long lessonId;

    public LoadLessonTask(LessonDownloadViewModel owner, long lessonId) {
        this.owner = owner;
        this.lessonId = lessonId;
    }

    @Override
    public final Object call() {
        LessonDownloadViewModel owner = this.owner;
        long lessonId = this.lessonId;
        LdDatabase.Companion companion = LdDatabase.Companion;
        LingoSkillApplication instance = LingoSkillApplication.instance;
        Objects.requireNonNull(instance);
        // The assignment expression yields the stored value, so the caller's result and
        // owner.lesson are the same object.
        return owner.lesson = companion.getDatabase(instance).getCourseDao().getById(lessonId);
    }
}

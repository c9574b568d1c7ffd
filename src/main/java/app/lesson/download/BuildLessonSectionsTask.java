/*
 * Rebuilds the owner's flat list of lesson sections from the lesson database. Each unit row
 * becomes a header section keyed by its unit id. That header is followed by one section per lesson
 * id in the unit's semicolon-separated lesson list, each looked up through the course DAO. call()
 * does blocking database reads and returns the same list it cleared and filled.
 */
package app.lesson.download;

import app.info.AutoDisposeHelper;

import com.quavovia.kids.LingoSkillApplication;
import com.quavovia.kids.db.LdDatabase;
import com.quavovia.kids.object.LdLesson;
import com.quavovia.kids.object.LdLessonSection;
import com.quavovia.kids.object.LdUnit;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class BuildLessonSectionsTask implements Callable {
    public final LessonSectionViewModel owner;

    public BuildLessonSectionsTask(LessonSectionViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final Object call() {
        LessonSectionViewModel owner = this.owner;
        ArrayList<LdLessonSection> sections = owner.sections;
        // Clearing first makes each call a full rebuild; without it, a second call would append
        // the units' headers and lessons again.
        sections.clear();
        LdDatabase.Companion companion = LdDatabase.Companion;
        LingoSkillApplication instance = LingoSkillApplication.instance;
        Objects.requireNonNull(instance);
        // Each unit adds a header section followed by one section per lesson.
        for (LdUnit unit : companion.getDatabase(instance).getUnitDao().getAll()) {
            owner.sections.add(new LdLessonSection(true, String.valueOf(unit.getUnitId())));
            // Empty pieces from a trailing or doubled semicolon are dropped below, so "4;7;"
            // yields lesson ids 4 and 7, and an empty lesson list yields only the header. A
            // non-numeric piece makes Long.parseLong throw NumberFormatException, which stops the
            // rebuild with the list partly filled.
            Iterable lessonTexts = kotlin.text.StringsKt.split(unit.getLessonList(), new String[]{";"}, false, 0);
            ArrayList<String> lessonIdTexts = new ArrayList<>();
            for (Object lessonText : lessonTexts) {
                if (((String) lessonText).length() > 0) {
                    lessonIdTexts.add((String) lessonText);
                }
            }
            // The size is only an initial capacity hint; the ArrayList grows as ids are added.
            ArrayList<Long> lessonIds = new ArrayList<>(AutoDisposeHelper.sizeOrDefault(lessonIdTexts, 10));
            for (String lessonIdText : lessonIdTexts) {
                lessonIds.add(Long.valueOf(Long.parseLong(lessonIdText)));
            }
            for (Number number : lessonIds) {
                long lessonId = number.longValue();
                LdDatabase.Companion lessonCompanion = LdDatabase.Companion;
                LingoSkillApplication lessonInstance = LingoSkillApplication.instance;
                Objects.requireNonNull(lessonInstance);
                // One course DAO lookup per lesson id, so the sections keep the order of ids in
                // the unit's list.
                LdLesson lesson = lessonCompanion.getDatabase(lessonInstance).getCourseDao().getById(lessonId);
                owner.sections.add(new LdLessonSection(lesson));
            }
        }
        return sections;
    }
}

/*
 * Runs as an RxJava mapping step over a Boolean against LdDatabase, returning the input unchanged
 * while rewriting sort indices. Units are indexed by their position in their level's unit list and
 * saved; only afterwards are lessons indexed within their unit's lesson list and stamped with the
 * unit's index. That order matters because the lesson loop reads each unit back from the database
 * and would otherwise copy old indices.
 */
package app.unit.sort;

import app.info.AutoDisposeHelper;
import com.quavovia.kids.LingoSkillApplication;
import com.quavovia.kids.db.LdDatabase;
import com.quavovia.kids.object.LdLesson;
import com.quavovia.kids.object.LdUnit;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Recomputes the 1-based sort index of every unit within its level and of every lesson
 * within its unit, then saves them back (0 when an id is missing from the parent's list).
 */
public final class UnitLessonSortUpdater implements Function {
    public static final UnitLessonSortUpdater INSTANCE = new UnitLessonSortUpdater();

    @Override
    public final Object apply(Object obj) {
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(bool, "it");
        LdDatabase.Companion companion = LdDatabase.companion;
        LingoSkillApplication lingoSkillApplication = LingoSkillApplication.nullInstance;
        LingoSkillApplication lingoSkillApplication2 = LingoSkillApplication.instance2;
        // A null LingoSkillApplication.instance2 makes checkNotNull throw here, before any row is
        // read or written.
        Intrinsics.checkNotNull(lingoSkillApplication2);
        Iterable<LdUnit> units = companion.getDatabase(lingoSkillApplication2).getHistoryDao().getAllUnits();
        List arrayList = new ArrayList(AutoDisposeHelper.collectionSizeOrDefault(units, 10));
        for (LdUnit ldUnit : units) {
            LdDatabase.Companion companion2 = LdDatabase.companion;
            LingoSkillApplication lingoSkillApplication3 = LingoSkillApplication.nullInstance;
            LingoSkillApplication lingoSkillApplication4 = LingoSkillApplication.instance2;
            Intrinsics.checkNotNull(lingoSkillApplication4);
            // The level's unit list is a ";"-separated string of unit ids
            List unitIds = StringsKt.split(companion2.getDatabase(lingoSkillApplication4).getLessonDao().findLevel(ldUnit.getLevelId()).getUnitList(), new String[]{";"}, false, 0);
            // Empty tokens are filtered out so positions match real ids: "3;7;;12;" splits into
            // "3", "7", "", "12", "" and becomes 3, 7, 12.
            List arrayList2 = new ArrayList();
            for (Object next : unitIds) {
                if (((String) next).length() > 0) {
                    arrayList2.add(next);
                }
            }
            // Matching uses exact string equality with the id's decimal form: unit 12 above is at
            // index 2, so it gets 3; padding or leading zeros make it count as absent.
            ldUnit.setSortIndex(arrayList2.indexOf(String.valueOf(ldUnit.getUnitId())) + 1);
            arrayList.add(ldUnit);
        }
        LdDatabase.Companion companion3 = LdDatabase.companion;
        LingoSkillApplication lingoSkillApplication5 = LingoSkillApplication.nullInstance;
        LingoSkillApplication lingoSkillApplication6 = LingoSkillApplication.instance2;
        Intrinsics.checkNotNull(lingoSkillApplication6);
        // Units are saved before the lesson loop, which reads them back through findUnit.
        companion3.getDatabase(lingoSkillApplication6).getHistoryDao().saveUnits(arrayList);
        LingoSkillApplication lingoSkillApplication7 = LingoSkillApplication.instance2;
        Intrinsics.checkNotNull(lingoSkillApplication7);
        Iterable<LdLesson> lessons = companion3.getDatabase(lingoSkillApplication7).getCourseDao().getAllLessons();
        arrayList = new ArrayList(AutoDisposeHelper.collectionSizeOrDefault(lessons, 10));
        for (LdLesson ldLesson : lessons) {
            List lessonIds;
            LdDatabase.Companion companion4 = LdDatabase.companion;
            LingoSkillApplication lingoSkillApplication8 = LingoSkillApplication.nullInstance;
            LingoSkillApplication lingoSkillApplication9 = LingoSkillApplication.instance2;
            Intrinsics.checkNotNull(lingoSkillApplication9);
            // One unit lookup per lesson, returning the unit as just saved with its new sort
            // index.
            LdUnit unit = companion4.getDatabase(lingoSkillApplication9).getHistoryDao().findUnit(ldLesson.getUnitId());
            lessonIds = StringsKt.split(unit.getLessonList(), new String[]{";"}, false, 0);
            List arrayList3 = new ArrayList();
            for (Object next2 : lessonIds) {
                if (((String) next2).length() > 0) {
                    arrayList3.add(next2);
                }
            }
            // Same rule as for units: in "5;9" lesson 5 gets 1, lesson 9 gets 2, and an unlisted
            // lesson gets 0.
            ldLesson.setSortIndex(arrayList3.indexOf(String.valueOf(ldLesson.getLessonId())) + 1);
            // Each lesson thus holds both its own position and its unit's position within the
            // level.
            ldLesson.setUnitSortIndex(unit.getSortIndex());
            arrayList.add(ldLesson);
        }
        LdDatabase.Companion companion5 = LdDatabase.companion;
        LingoSkillApplication lingoSkillApplication10 = LingoSkillApplication.nullInstance;
        LingoSkillApplication lingoSkillApplication11 = LingoSkillApplication.instance2;
        Intrinsics.checkNotNull(lingoSkillApplication11);
        companion5.getDatabase(lingoSkillApplication11).getCourseDao().saveLessons(arrayList);
        // The Boolean is returned as received, so the step does not alter the stream's value.
        return bool;
    }
}

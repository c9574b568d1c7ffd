/*
 * Runs as an RxJava mapping step over a Boolean against LdDatabasePreGenerate: the input comes
 * back unchanged while sort indices are rewritten as a side effect. Units are read first, each
 * placed by its position in its level's ";"-separated unit list, and saved; lessons are then read,
 * placed within their unit's lesson list, and given the unit's index. The units must be saved
 * before the lesson loop, because that loop fetches each unit again with findUnit and copies its
 * sort index.
 */
package app.unit.sort;

import app.info.AutoDisposeHelper;
import com.quavovia.kids.LingoSkillApplication;
import com.quavovia.kids.db.LdDatabasePreGenerate;
import com.quavovia.kids.object.LdLesson;
import com.quavovia.kids.object.LdUnit;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Same as {@link UnitLessonSortUpdater}, applied to the pre-generated database.
 */
public final class PregenUnitLessonSortUpdater implements Function {
    public static final PregenUnitLessonSortUpdater INSTANCE = new PregenUnitLessonSortUpdater();

    @Override
    public final Object apply(Object obj) {
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(bool, "it");
        LdDatabasePreGenerate.Companion companion = LdDatabasePreGenerate.companion;
        LingoSkillApplication lingoSkillApplication = LingoSkillApplication.nullInstance;
        LingoSkillApplication lingoSkillApplication2 = LingoSkillApplication.instance2;
        // If LingoSkillApplication.instance2 is still null, checkNotNull throws here, before any
        // unit is read or written.
        Intrinsics.checkNotNull(lingoSkillApplication2);
        Iterable<LdUnit> units = companion.getDatabase(lingoSkillApplication2).getHistoryDao().getAllUnits();
        List arrayList = new ArrayList(AutoDisposeHelper.collectionSizeOrDefault(units, 10));
        for (LdUnit ldUnit : units) {
            LdDatabasePreGenerate.Companion companion2 = LdDatabasePreGenerate.companion;
            LingoSkillApplication lingoSkillApplication3 = LingoSkillApplication.nullInstance;
            LingoSkillApplication lingoSkillApplication4 = LingoSkillApplication.instance2;
            Intrinsics.checkNotNull(lingoSkillApplication4);
            // The level's unit list is a ";"-separated string of unit ids
            List unitIds = StringsKt.split(companion2.getDatabase(lingoSkillApplication4).getLessonDao().findLevel(ldUnit.getLevelId()).getUnitList(), new String[]{";"}, false, 0);
            // Empty tokens are dropped so positions line up with real ids: "4;8;;15;" splits into
            // "4", "8", "", "15", "" and filters down to 4, 8, 15.
            List arrayList2 = new ArrayList();
            for (Object next : unitIds) {
                if (((String) next).length() > 0) {
                    arrayList2.add(next);
                }
            }
            // The id is matched as its decimal string by exact equality: unit 15 in that list sits
            // at index 2, so it gets 3; an id with stray spaces or leading zeros counts as absent
            // and gets 0.
            ldUnit.setSortIndex(arrayList2.indexOf(String.valueOf(ldUnit.getUnitId())) + 1);
            arrayList.add(ldUnit);
        }
        LdDatabasePreGenerate.Companion companion3 = LdDatabasePreGenerate.companion;
        LingoSkillApplication lingoSkillApplication5 = LingoSkillApplication.nullInstance;
        LingoSkillApplication lingoSkillApplication6 = LingoSkillApplication.instance2;
        Intrinsics.checkNotNull(lingoSkillApplication6);
        // Saved here, before the lesson loop, so findUnit below sees the new unit indices.
        companion3.getDatabase(lingoSkillApplication6).getHistoryDao().saveUnits(arrayList);
        LingoSkillApplication lingoSkillApplication7 = LingoSkillApplication.instance2;
        Intrinsics.checkNotNull(lingoSkillApplication7);
        Iterable<LdLesson> lessons = companion3.getDatabase(lingoSkillApplication7).getCourseDao().getAllLessons();
        arrayList = new ArrayList(AutoDisposeHelper.collectionSizeOrDefault(lessons, 10));
        for (LdLesson ldLesson : lessons) {
            List lessonIds;
            LdDatabasePreGenerate.Companion companion4 = LdDatabasePreGenerate.companion;
            LingoSkillApplication lingoSkillApplication8 = LingoSkillApplication.nullInstance;
            LingoSkillApplication lingoSkillApplication9 = LingoSkillApplication.instance2;
            Intrinsics.checkNotNull(lingoSkillApplication9);
            // One unit lookup per lesson; the lesson's unit id decides which lesson list it is
            // ranked in.
            LdUnit unit = companion4.getDatabase(lingoSkillApplication9).getHistoryDao().findUnit(ldLesson.getUnitId());
            lessonIds = StringsKt.split(unit.getLessonList(), new String[]{";"}, false, 0);
            List arrayList3 = new ArrayList();
            for (Object next2 : lessonIds) {
                if (((String) next2).length() > 0) {
                    arrayList3.add(next2);
                }
            }
            // Same ranking as for units: with "2;6" lesson 2 gets 1, lesson 6 gets 2, and a lesson
            // not listed gets 0.
            ldLesson.setSortIndex(arrayList3.indexOf(String.valueOf(ldLesson.getLessonId())) + 1);
            // Each lesson also carries its unit's position within the level, read from the unit
            // saved above.
            ldLesson.setUnitSortIndex(unit.getSortIndex());
            arrayList.add(ldLesson);
        }
        LdDatabasePreGenerate.Companion companion5 = LdDatabasePreGenerate.companion;
        LingoSkillApplication lingoSkillApplication10 = LingoSkillApplication.nullInstance;
        LingoSkillApplication lingoSkillApplication11 = LingoSkillApplication.instance2;
        Intrinsics.checkNotNull(lingoSkillApplication11);
        companion5.getDatabase(lingoSkillApplication11).getCourseDao().saveLessons(arrayList);
        // The Boolean passes through untouched, so this step leaves the stream's value as it was.
        return bool;
    }
}

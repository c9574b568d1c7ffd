/*
 * Turns a unit's ";"-separated lesson list into course DAO records, returning them in list order
 * as an ArrayList. The query runs on whatever thread calls it. Empty pieces are skipped, so "5;7;"
 * yields two lookups. A unit with an empty list returns an empty list.
 */
package app.lesson.ui2;

import app.info.AutoDisposeHelper;

import com.quavovia.kids.LingoSkillApplication;
import com.quavovia.kids.db.LdDatabase;
import com.quavovia.kids.object.LdUnit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class UnitLessonsLoader implements Callable {

    public final LdUnit unit;

    public UnitLessonsLoader(LdUnit unit) {
        this.unit = unit;
    }

    @Override
    public final Object call() {
        LdUnit ldUnit = this.unit;
        Intrinsics.checkNotNullParameter(ldUnit, "$item");
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        // Keep the non-empty ids of the ";"-separated lesson list
        for (Object obj : StringsKt.split((CharSequence) ldUnit.getLessonList(), new String[]{";"}, false, 0)) {
            if (((String) obj).length() > 0) {
                arrayList2.add(obj);
            }
        }
        // Second pass: each id string becomes a Long.
        ArrayList arrayList3 = new ArrayList(AutoDisposeHelper.collectionSizeOrDefault(arrayList2, 10));
        Iterator it = arrayList2.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            // A piece that is not a valid long, such as " 5" with a space, throws
            // NumberFormatException and ends the call with no result.
            arrayList3.add(Long.valueOf(Long.parseLong((String) it.next())));
        }
        Iterator it2 = arrayList3.iterator();
        while (it2.hasNext()) {
            // Third pass: each id is looked up one at a time; whatever getById returns, null
            // included, is added, so the result has one entry per id.
            long longValue = ((Number) it2.next()).longValue();
            LdDatabase.Companion companion = LdDatabase.companion;
            LingoSkillApplication nullInstance = LingoSkillApplication.instance;
            // Throws NullPointerException if the application instance has not been set yet.
            Intrinsics.checkNotNull(nullInstance);
            arrayList.add(companion.getDatabase(nullInstance).getCourseDao().getById(longValue));
        }
        return arrayList;
    }
}

/*
 * Runs after a lesson is finished, as an Rx Function. It works out the level:unit:lesson position
 * of the next lesson and stores it only if it is ahead of the saved main_a. It also adds to a star
 * count capped at 3, keyed by the activity's elapsedTime. The progress is saved before the same
 * object is returned.
 */
package app.lesson.ui

import app.test.position.IntMapParser
import app.test.position.TriplePosition
import com.quavovia.kids.LingoSkillApplication
import com.quavovia.kids.db.LdDatabase
import com.quavovia.kids.db.LdUserInfoDatabase
import com.quavovia.kids.`object`.LdLesson
import com.quavovia.kids.`object`.LdProgress
import com.quavovia.kids.ui.LdTestFinishActivity
import io.reactivex.functions.Function

class LessonProgressUpdater(
    private val progress: LdProgress,
    private val activity: LdTestFinishActivity
) : Function<LdLesson, LdProgress> {
    @Throws(Exception::class)
    override fun apply(lesson: LdLesson): LdProgress {
        val newPosition = TriplePosition()
        val unitId = lesson.unitId
        val levelDb = LdDatabase.Companion.getDatabase(LingoSkillApplication.instance!!)
        // The level is loaded through lessonDao by lesson.levelId, and the unit through historyDao
        // by unitId. The !! on each throws if the record is missing.
        val level = levelDb.lessonDao.loadById(lesson.levelId)!!
        val unit = LdDatabase.Companion.getDatabase(LingoSkillApplication.instance!!).historyDao.loadById(unitId)!!
        newPosition.tertiary = lesson.sortIndex
        newPosition.secondary = unit.sortIndex
        newPosition.primary = level.levelId.toInt()
        val str = unit.lessonList
        val lessonIds = ArrayList<Long>()
        // lessonList holds ids separated by semicolons, so "12;13;14;" gives [12, 13, 14], and the
        // empty piece after the final ';' is skipped. A non-numeric piece throws out of apply.
        for (strLessonId in str.split(";")) {
            if (strLessonId != "") {
                lessonIds.add(strLessonId.trim().toLong())
            }
        }
        val lessons = lessonIds.toTypedArray<Long?>()
        val lessonList: List<Long?> = lessons.toList()
        newPosition.toString()
        val curUnitOrder = newPosition.secondary
        val curLessonOrder = newPosition.tertiary
        // Only the number of ids matters here. Lesson 3 of 3 gives 3 + 1 > 3, so the position
        // moves to lesson 1 of the next unit; lesson 2 of 3 becomes lesson 3 of the same unit.
        if (curLessonOrder + 1 > lessonList.size) {
            newPosition.secondary = curUnitOrder + 1
            newPosition.tertiary = 1
        } else {
            newPosition.tertiary = newPosition.tertiary + 1
        }

        val position = progress.main_a

        val curPosition = TriplePosition()
        val pos = position
        // main_a is read as "p:s:t" with an optional trailing ';', so "2:5:3;" gives 2, 5, 3. An
        // empty string gives [""], and both the failed parse and the missing indexes fall back to
        // 1, giving 1:1:1.
        val sa = if (pos.endsWith(";")) {
            pos.substring(0, pos.length - 1)
        } else {
            pos
        }.split(":")
        val p: Int
        p = try {
            sa[0].toInt()
        } catch (ex: Exception) {
            1
        }
        curPosition.primary = p
        val s: Int
        s = try {
            sa[1].toInt()
        } catch (ex: Exception) {
            1
        }
        curPosition.secondary = s
        // A bad or missing third part becomes 1, like the other two.
        try {
            curPosition.tertiary = sa[2].toInt()
        } catch (ex: Exception) {
            curPosition.tertiary = 1
        }
        newPosition.toString()
        curPosition.toString()

        // Progress is written only when compareTo ranks the new position above the saved one, so
        // replaying an earlier lesson leaves main_a as it was.
        if (newPosition.compareTo(curPosition) > 0) {
            progress.main_a = newPosition.toString()
        }

        val intMapParser = IntMapParser.parse(progress.lessonstar_a)
        if (intMapParser.indexMap.indexOfKey(activity.elapsedTime.toInt()) >= -1) {
            // The count goes up by one and is clamped, so a stored 3 stays 3.
            var count = intMapParser.indexMap[activity.elapsedTime.toInt()] + 1
            if (count > 3) count = 3
            intMapParser.indexMap.put(activity.elapsedTime.toInt(), count)
        } else {
            intMapParser.indexMap.append(activity.elapsedTime.toInt(), 1)
        }
        // The map is written back as "key:count;" pairs in index order; keys 4 and 7 with counts 2
        // and 3 give "4:2;7:3;". The size check keeps the do-while from running on an empty map.
        val sb = StringBuilder()
        val stars = intMapParser.indexMap
        val size = stars.size()
        if (size > 0) {
            var i = 0
            do {
                val key = stars.keyAt(i)
                sb.append("$key:${stars[key]};")
                i++
            } while (i < size)
        }
        val lessonstar = sb.toString()
        progress.lessonstar_a = lessonstar
        val ds = LdUserInfoDatabase.Companion.getDatabase(LingoSkillApplication.instance!!).sessionDao
        // The progress is persisted before it is returned, so later stages receive the object as
        // saved.
        ds.saveProgress(progress)
        return progress
    }
}

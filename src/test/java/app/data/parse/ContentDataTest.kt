/*
 * Checks that the content JSON under stubs/server/content ends up in the Room tables. Two tests
 * press LdDebugActivity buttons against StandInServer, then compare each table's row count with
 * the number of top-level entries in its JSON file. The other tests call the parser singletons
 * directly with hand-written responses. After each test, both database singletons are closed and
 * cleared, so the next test opens fresh instances.
 */
package app.data.parse

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.view.View
import androidx.room.RoomDatabase
import app.lesson.idleUntil
import app.lesson.offMain
import app.unit.sort.PregenUnitLessonSortUpdater
import com.google.gson.JsonParser
import com.ideerkids.R
import com.quavovia.kids.db.LdDatabase
import com.quavovia.kids.db.LdDatabasePreGenerate
import com.quavovia.kids.`object`.LdUnit
import com.quavovia.kids.`object`.LdWordModel010
import com.quavovia.kids.ui.LdDebugActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Response
import stub.server.StandInServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ContentDataTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Each pair maps a JSON file name to the table it fills; the file's top-level key count must
     * equal the table's row count.
     */
    private val tables = listOf("Levels" to "ldLevel", "Units" to "ldUnit", "Lessons" to "ldLesson", "Words" to "ldWord",
        "Sentences" to "ldSentence", "WordPortion" to "ldWordPortion", "SentencePortion" to "ldSentencePortion",
        "WordModel010" to "ldWordModel010", "SentenceModel010" to "ldSentenceModel010",
        "SentenceModel100" to "ldSentenceModel100", "SentenceModel090" to "ldSentenceModel090")

    /** The sample content, table by table, with its units in map order in level 1 and unit 1's lessons 1 and 2 in that order. */
    private fun assertSampleContent(query: (String) -> Cursor) {
        for ((file, table) in tables) {
            val rows = JsonParser.parseString(File("stubs/server/content/$file.json").readText()).asJsonObject.size()
            // The table name is the assertion message, so a failed count names its table.
            query("SELECT COUNT(*) FROM $table").use { it.moveToFirst(); assertEquals(table, rows, it.getInt(0)) }
        }
        val units = query("SELECT unitId, sortIndex FROM ldUnit ORDER BY unitId").use {
            // moveToNext() returning false yields null, which ends generateSequence after the last
            // row.
            generateSequence { if (it.moveToNext()) it.getLong(0) to it.getInt(1) else null }.toList()
        }
        // The four units get sortIndex 1 to 4 in unitId order.
        assertEquals(listOf(1L to 1, 101L to 2, 201L to 3, 300L to 4), units)
        val lessons = query("SELECT lessonId, sortIndex, unitSortIndex FROM ldLesson WHERE unitId = 1 ORDER BY sortIndex").use {
            generateSequence { if (it.moveToNext()) Triple(it.getLong(0), it.getInt(1), it.getInt(2)) else null }.toList()
        }
        assertEquals(listOf(Triple(1L, 1, 1), Triple(2L, 2, 1)), lessons)
    }

    /** Taps a debug screen button and waits until its loading dialog has closed. */
    private fun debugJob(button: Int) {
        StandInServer.startForApp()
        val debug = Robolectric.buildActivity(LdDebugActivity::class.java).setup().get()
        debug.findViewById<View>(button).performClick()
        // While loadingDialog is null, the check compares null with false and keeps waiting, so it
        // ends once the dialog has shown and closed, or after 60 s without failing.
        idleUntil(60_000) { debug.loadingDialog?.isShowing == false }
    }

    @After
    fun forgetDatabases() {
        for (cls in listOf(LdDatabase::class.java, LdDatabasePreGenerate::class.java)) {
            // The static "instance" field is read by reflection; nulling it after close() keeps
            // getDatabase from handing out a closed database.
            val field = cls.getDeclaredField("instance").apply { isAccessible = true }
            (field.get(null) as RoomDatabase?)?.close()
            field.set(null, null)
        }
    }

    @Test
    fun updateLessonsRefillsLdDatabaseFromTheAdminServer() {
        val db = LdDatabase.getDatabase(app)
        // Every table is emptied first, so the counts afterwards can only come from the update.
        offMain { tables.forEach { db.openHelper.writableDatabase.execSQL("DELETE FROM ${it.second}") } }
        debugJob(R.id.btn_update_lesson)
        offMain { assertSampleContent { db.openHelper.readableDatabase.query(it) } }
    }

    @Test
    fun generatePreDatabaseFillsTheFileLdDatabaseStartsFrom() {
        debugJob(R.id.btn_generate_pre_datebase)
        val file = app.getDatabasePath("LdDatabasePreGenerate.db")
        // The file is opened read-only with plain SQLite, not through Room.
        val db = SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY)
        assertSampleContent { db.rawQuery(it, null) }
        db.close()
        // the pre-built database asset is this file (README: how it is made)
        file.copyTo(File("target/j32/LdDatabasePreGenerate.db"), overwrite = true)
    }

    @Test
    fun unitAndLessonSortIndexComeFromTheParentsLists() {
        val db = LdDatabasePreGenerate.getDatabase(app)
        offMain {
            // UnitList "3;;1;" puts unit 3 first and unit 1 second; the empty pieces take no
            // place.
            PreGenLevelListParser.INSTANCE.apply(Response.success("""{"1":{"LevelId":1,"UnitList":"3;;1;"}}"""))
            // LessonList "2;1" puts lesson 2 first; unit 5 appears in no list.
            UnitListParser.INSTANCE.apply(Response.success("""{"1":{"LessonList":"2;1","LevelId":1},"3":{"LevelId":1},"5":{"LevelId":1}}"""))
            PreGenLessonListParser.INSTANCE.apply(Response.success("""{"1":{"LessonId":1,"UnitId":1},"2":{"LessonId":2,"UnitId":1}}"""))
            PregenUnitLessonSortUpdater.INSTANCE.apply(true)
            // Unit 5, in no list, keeps sortIndex 0; units 3 and 1 get 1 and 2.
            assertEquals(listOf(1L to 2, 3L to 1, 5L to 0), db.historyDao.getAll().map { it.unitId to it.sortIndex }.sortedBy { it.first })
            assertEquals(listOf(Triple(1L, 2, 2), Triple(2L, 1, 2)),
                db.courseDao.getAll().map { Triple(it.lessonId, it.sortIndex, it.unitSortIndex) }.sortedBy { it.first })
        }
    }

    @Test
    fun parsersDropBlankOptionsAndTakeTheUnitIdFromItsKey() {
        offMain {
            val models = WordModelListParser.INSTANCE.apply(Response.success(
                """{"1":{"Id":1,"WordId":1,"ImageOptions":"1;2","Answer":1},"2":{"Id":2,"WordId":2,"ImageOptions":" ","Answer":2}}"""))
            assertEquals(listOf(1L), (models as List<*>).map { (it as LdWordModel010).id })
            val units = UnitParser.INSTANCE.apply(Response.success("""{"7":{"UnitName":"say \"hi\"","LevelId":1}}"""))
            // The unitId 7 comes from the JSON key, and the escaped double quotes become single
            // quotes.
            assertEquals(listOf(7L to "say 'hi'"), (units as List<*>).map { (it as LdUnit).unitId to it.unitName })
        }
    }
}

package app.data.parse

import androidx.room.RoomDatabase
import app.api.ApiClient
import app.unit.sort.NonEmptyLevelsCheck
import app.unit.sort.PregenUnitLessonSortUpdater
import app.unit.sort.UnitLessonSortUpdater
import com.google.gson.JsonParser
import com.quavovia.kids.db.LdDatabase
import com.quavovia.kids.db.LdDatabasePreGenerate
import com.quavovia.kids.`object`.LdLesson
import com.quavovia.kids.`object`.LdUnit
import com.quavovia.kids.`object`.LdWordModel010
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Response
import stub.server.StandInServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ContentDataTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val tables = listOf("Levels" to "ldLevel", "Units" to "ldUnit", "Lessons" to "ldLesson", "Words" to "ldWord",
        "Sentences" to "ldSentence", "WordPortion" to "ldWordPortion", "SentencePortion" to "ldSentencePortion",
        "WordModel010" to "ldWordModel010", "SentenceModel010" to "ldSentenceModel010",
        "SentenceModel100" to "ldSentenceModel100", "SentenceModel090" to "ldSentenceModel090")

    /** Room refuses the main thread, which is Robolectric's test thread. */
    private fun <T> offMain(block: () -> T): T {
        var result: Result<T>? = null
        Thread { result = runCatching(block) }.apply { start(); join() }
        return result!!.getOrThrow()
    }

    /** The job's chain: every table in turn, then the sort updater once. */
    private fun run(sources: List<Observable<Any>>, sort: io.reactivex.functions.Function<Any, Any>) =
        Observable.concat(sources.map { it.map(NonEmptyLevelsCheck.INSTANCE) }).takeLast(1).map(sort)
            .subscribeOn(Schedulers.io()).blockingLast()

    private fun assertSampleContent(db: RoomDatabase, units: List<LdUnit>, lessons: List<LdLesson>) {
        for ((file, table) in tables) {
            val rows = JsonParser.parseString(File("stubs/server/content/$file.json").readText()).asJsonObject.size()
            db.query("SELECT COUNT(*) FROM $table", null).use { it.moveToFirst(); assertEquals(table, rows, it.getInt(0)) }
        }
        // The seed unit 1 comes first in level 1, with lessons 1 and 2 in that order.
        assertEquals(listOf(1L to 1), units.filter { it.unitId == 1L }.map { it.unitId to it.sortIndex })
        assertEquals(listOf(Triple(1L, 1, 1), Triple(2L, 2, 1)),
            lessons.filter { it.unitId == 1L }.sortedBy { it.sortIndex }.map { Triple(it.lessonId, it.sortIndex, it.unitSortIndex) })
    }

    @After
    fun forgetDatabases() {
        for (cls in listOf(LdDatabase::class.java, LdDatabasePreGenerate::class.java)) {
            val field = cls.getDeclaredField("instance").apply { isAccessible = true }
            (field.get(null) as RoomDatabase?)?.close()
            field.set(null, null)
        }
    }

    @Test
    fun updateLessonsRefillsLdDatabaseFromTheAdminServer() {
        StandInServer.startForApp()
        val db = LdDatabase.getDatabase(app)
        offMain { tables.forEach { db.openHelper.writableDatabase.execSQL("DELETE FROM ${it.second}") } }
        val api = ApiClient.createRetrofit("http://203.0.113.10:1231/admin/").create(ContentApiV2::class.java)
        run(listOf(api.fetchLevels().map(LevelListParser.INSTANCE), api.fetchUnits().map(UnitParser.INSTANCE),
            api.fetchLessons().map(LessonListParser.INSTANCE), api.fetchWords().map(WordListDbParser.INSTANCE),
            api.fetchSentences().map(SentenceListParser.INSTANCE), api.fetchWordPortions().map(WordPortionListParser.INSTANCE),
            api.fetchSentencePortions().map(SentencePortionListParser.INSTANCE),
            api.fetchWordModel010().map(WordModelListParser.INSTANCE), api.fetchSentenceModel010().map(SentenceModelListParser.INSTANCE),
            api.fetchSentenceModel100().map(Sentence100Parser.INSTANCE), api.fetchSentenceModel090().map(Sentence090Parser.INSTANCE)),
            UnitLessonSortUpdater.INSTANCE)
        offMain { assertSampleContent(db, db.historyDao.getAll(), db.courseDao.getAll()) }
    }

    @Test
    fun generatePreDatabaseFillsTheFileLdDatabaseStartsFrom() {
        StandInServer.startForApp()
        val api = ApiClient.getRetrofit("http://203.0.113.10:1231/AdminZG/").create(ContentApi::class.java)
        run(listOf(api.getLevels().map(PreGenLevelListParser.INSTANCE), api.getUnits().map(UnitListParser.INSTANCE),
            api.getLessons().map(PreGenLessonListParser.INSTANCE), api.getWords().map(WordListParser.INSTANCE),
            api.getSentences().map(SentenceReader.INSTANCE), api.getWordsPortion().map(WordPortionReader.INSTANCE),
            api.getSentencesPortion().map(SentencePortionReader.INSTANCE), api.getWordModel010().map(WordModel010Reader.INSTANCE),
            api.getSentenceModel010().map(SentenceModel010Reader.INSTANCE), api.getSentenceModel100().map(SentenceModel100Reader.INSTANCE),
            api.getSentenceModel090().map(SentenceModel090Reader.INSTANCE)), PregenUnitLessonSortUpdater.INSTANCE)
        val db = LdDatabasePreGenerate.getDatabase(app)
        offMain { assertSampleContent(db, db.historyDao.getAll(), db.courseDao.getAll()) }
        // As DebugCloseAction does; the closed file is what src/main/assets/database/ holds.
        val path = db.openHelper.writableDatabase.path
        db.close()
        File(path).copyTo(File("target/LdDatabasePreGenerate.db"), overwrite = true)
    }

    @Test
    fun unitAndLessonSortIndexComeFromTheParentsLists() {
        val db = LdDatabasePreGenerate.getDatabase(app)
        offMain {
            PreGenLevelListParser.INSTANCE.apply(Response.success("""{"1":{"LevelId":1,"UnitList":"3;;1;"}}"""))
            UnitListParser.INSTANCE.apply(Response.success("""{"1":{"LessonList":"2;1","LevelId":1},"3":{"LevelId":1},"5":{"LevelId":1}}"""))
            PreGenLessonListParser.INSTANCE.apply(Response.success("""{"1":{"LessonId":1,"UnitId":1},"2":{"LessonId":2,"UnitId":1}}"""))
            PregenUnitLessonSortUpdater.INSTANCE.apply(true)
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
            assertEquals(listOf(7L to "say 'hi'"), (units as List<*>).map { (it as LdUnit).unitId to it.unitName })
        }
    }
}

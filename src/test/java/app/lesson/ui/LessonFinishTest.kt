package app.lesson.ui

import android.content.Intent
import app.lesson.idleUntil
import app.lesson.offMain
import com.quavovia.kids.db.LdDatabase
import com.quavovia.kids.db.LdUserInfoDatabase
import com.quavovia.kids.`object`.LdProgress
import com.quavovia.kids.ui.LdTestFinishActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class LessonFinishTest {

    private val userDb get() = LdUserInfoDatabase.getDatabase(RuntimeEnvironment.getApplication())

    private fun savedProgress(): LdProgress? = offMain { userDb.sessionDao.findProgress("profile_1", "en") }

    @Test
    fun finishingALessonStoresItsStarAndAdvancesMainProgress() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        // The user database outlives a test (its instance is static): start from a first run.
        offMain { userDb.profileDao.clear(); userDb.sessionDao.clear() }
        val intent = Intent(RuntimeEnvironment.getApplication(), LdTestFinishActivity::class.java).putExtra("extra_long", 1L)
        Robolectric.buildActivity(LdTestFinishActivity::class.java, intent).setup()

        idleUntil(20000) { savedProgress()?.lessonstar_a == "1:1;" }
        assertEquals("1:1;", savedProgress()!!.lessonstar_a)
        assertEquals("1:1:2", savedProgress()!!.main_a)
    }

    @Test
    fun aPositionWithoutItsLessonPartIsNotMovedBack() {
        val activity = Robolectric.buildActivity(LdTestFinishActivity::class.java).get()
        activity.elapsedTime = 1
        val progress = LdProgress(0, "profile_rule", "en", "", "", "", "2:1", "1:1:1", "1:1:1")
        offMain {
            val lesson = LdDatabase.getDatabase(activity.applicationContext).courseDao.findById(1)!!
            LessonProgressUpdater(progress, activity).apply(lesson)
        }
        assertEquals("2:1", progress.main_a)
        assertEquals("1:1;", progress.lessonstar_a)
    }
}

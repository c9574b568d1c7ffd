package app.lesson.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl
import app.lesson.idleUntil
import app.lesson.offMain
import com.ideerkids.R
import com.quavovia.kids.db.LdDatabase
import com.quavovia.kids.db.LdUserInfoDatabase
import com.quavovia.kids.`object`.BillingStatus
import com.quavovia.kids.`object`.LdProgress
import com.quavovia.kids.ui.LdMainActivity
import com.quavovia.kids.ui.LdTestFinishActivity
import kotlinx.android.synthetic.main.ld_activity_main.*
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import stub.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class LessonFinishTest {

    private val userDb get() = LdUserInfoDatabase.getDatabase(RuntimeEnvironment.getApplication())

    private fun savedProgress(): LdProgress? = offMain { userDb.sessionDao.findProgress("profile_1", "en") }

    /** Lesson id to icon of each cell the map has laid out. */
    private fun icons(map: LdMainActivity) = (0 until map.recycler_view.childCount).map { map.recycler_view.getChildAt(it) }
        .map { map.viewModel.sections[map.recycler_view.getChildAdapterPosition(it)] to it }.filter { !it.first.isHeader }
        .associate { it.first.t.lessonId to it.second.findViewById<ImageView>(R.id.iv_lesson_icon) }

    /** From a fresh start (on a landscape phone) a member finishes lessons 1, 2 and 101 in turn: each return to the map plays one star shot. */
    @Test
    @Config(qualifiers = "w640dp-h360dp-mdpi")
    fun finishedLessonsGetTheirStarOnTheMapAndOpenTheNext() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        StandInServer.startForApp()
        if (WorkManagerImpl.getInstance() == null) {
            Robolectric.setupContentProvider(InitializationProvider::class.java, "com.ideerkids.androidx-startup")
        }
        // The user database outlives a test (its instance is static): start from a first run.
        offMain { userDb.profileDao.clear(); userDb.sessionDao.clear(); userDb.userDao.clear() }
        val map = Robolectric.buildActivity(LdMainActivity::class.java).setup().get()
        idleUntil(30000) { icons(map)[1L]?.drawable != null }
        // a member: the test's own status row, once the start's check of the store has run
        offMain { userDb.userDao.saveStatus(BillingStatus(languageName = "basic_member", expired_date_ms = "${System.currentTimeMillis() + 3_600_000}")) }
        for ((id, icon) in icons(map)) assertEquals("$id", if (id == 1L) R.drawable.ld_lesson_open_btn else R.drawable.ld_lesson_lock_btn,
            shadowOf(icon.drawable).createdFromResId)
        for ((finished, next) in listOf(1L to 2L, 2L to 101L, 101L to 102L)) {
            icons(map)[finished]!!.performClick()
            var lesson: Intent? = null
            idleUntil(10000) { shadowOf(map).nextStartedActivity?.also { lesson = it } != null }
            // the lesson's last exercise starts the finish screen, whose button ends it; then the map has the lesson's result
            val intent = Intent(map, LdTestFinishActivity::class.java).putExtra("extra_long", finished)
            val finish = Robolectric.buildActivity(LdTestFinishActivity::class.java, intent).setup().get()
            idleUntil(20000) { savedProgress()?.lessonstar_a?.contains("$finished:1;") == true }
            finish.findViewById<View>(R.id.btn_finish).performClick()
            shadowOf(map).receiveResult(lesson!!, Activity.RESULT_CANCELED, null)
            idleUntil(10000) { map.findViewById<View>(R.id.frame_stat_show).visibility == View.VISIBLE }
            idleUntil(10000) { map.findViewById<View>(R.id.frame_stat_show).visibility != View.VISIBLE }

            // the shot's stars on the finished cell alone, the next lesson open and centred, the finished one beside it
            val icons = icons(map)
            assertEquals(R.drawable.ld_lesson_open_star_1, shadowOf(icons[finished]!!.drawable).createdFromResId)
            for ((id, icon) in icons) if (id > finished) assertEquals("$id",
                if (id == next) R.drawable.ld_lesson_open_btn else R.drawable.ld_lesson_lock_btn, shadowOf(icon.drawable).createdFromResId)
            assertEquals(map.recycler_view.paddingLeft, (icons[next]!!.parent.parent as View).left)
        }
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

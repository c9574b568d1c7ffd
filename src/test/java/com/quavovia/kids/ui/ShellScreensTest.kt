/*
 * Walks the app's shell under Robolectric: the splash and logo on the way to the map, the map's
 * lesson cells and their member gate, the left menu's rows, and the debug screen. host prepares
 * each test with a media duration for ShadowMediaPlayer, StandInServer, and the androidx startup
 * provider when WorkManager is not yet set up. seed rewrites the user database off the main
 * thread, map waits until the unit progress is bound, and cell scrolls the recycler so a lesson's
 * view holder exists. waitFor and run advance the main looper in 50 ms steps while real time
 * passes, so that both delayed posts and work on other threads complete.
 */
package com.quavovia.kids.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl
import app.audio.MembershipManager
import app.lesson.bindDownloadService
import app.lesson.offMain
import app.lesson.ui.BaseDialogFragment
import app.lesson.ui.WordModelFragment
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.google.gson.JsonParser
import com.ideerkids.R
import com.quavovia.kids.LingoSkillApplication
import com.quavovia.kids.`object`.BillingStatus
import com.quavovia.kids.`object`.LdProfile
import com.quavovia.kids.`object`.LdProgress
import com.quavovia.kids.db.LdUserInfoDatabase
import kotlinx.android.synthetic.main.ld_activity_main.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import stub.server.StandInServer
import java.io.File
import java.util.concurrent.TimeUnit

/** The start, the lesson map, the left menu and the debug screen. */
@RunWith(RobolectricTestRunner::class)
class ShellScreensTest {

    /**
     * A getter: getDatabase is asked on each use rather than cached on the test instance.
     */
    private val userDb get() = LdUserInfoDatabase.getDatabase(LingoSkillApplication.instance)

    @Before
    fun host() {
        // Every media source reports a 100 ms duration, so audio the screens prepare can complete.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        StandInServer.startForApp()
        // The startup provider runs only when no WorkManager instance exists, so a later test in
        // the same process skips it.
        if (WorkManagerImpl.getInstance() == null) {
            Robolectric.setupContentProvider(InitializationProvider::class.java, "com.ideerkids.androidx-startup")
        }
    }

    @Test
    fun theSplashLeadsThroughTheLogoToTheMap() {
        // No profile row at all; the map's nickname then reads Explorer.
        seed(null, profile = null)
        val splash = Robolectric.buildActivity(LdSplashActivity::class.java).setup().get()
        val logo = next<LdSplashAnimationActivity>(splash)
        val main = next<LdMainActivity>(logo)
        // The logo screen finishes itself after it starts the map.
        waitFor { logo.isFinishing.takeIf { it } }
        waitFor { main.tv_unit_progress.text.takeIf { it.isNotEmpty() } }
        // Expects unit 1 of as many units as the Units content file holds, so no count is fixed in
        // the test.
        assertEquals("1/${content("Units").size()}", main.tv_unit_progress.text.toString())
        assertEquals(main.getString(R.string.unit_name_1), main.tv_unit_name.text.toString())
        assertEquals("Explorer", main.tv_nick_name.text.toString())
    }

    @Test
    fun cellsShowTheProgressAndOpenLessonsOnlyForMembers() {
        // This progress row yields three stars on lesson 1, lesson 2 open and lesson 103 locked,
        // as the assertions below check.
        seed(LdProgress(0L, "profile_1", "en", "1:3;", "", "", "1:1:2", "1:1:1", "1:1:1"))
        val main = map()
        assertEquals("Mia", main.tv_nick_name.text.toString())
        assertEquals(R.drawable.ld_lesson_open_star_3_btn, image(cell(main, 1)))
        assertEquals(R.drawable.ld_lesson_open_btn, image(cell(main, 2)))
        assertEquals(R.drawable.ld_lesson_lock_btn, image(cell(main, 103)))

        // a locked cell only tells why
        cell(main, 103).performClick()
        // The toast is posted, so the looper runs 300 ms before the toast is read.
        run(300)
        assertEquals("Please complete the previous lesson to unlock.", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(main).nextStartedActivity)

        // a member (an unexpired status row) enters the lesson
        offMain { userDb.userDao.saveStatus(BillingStatus(languageName = "basic_member",
            expired_date_ms = "${System.currentTimeMillis() + 3_600_000}")) }
        // The status row expires an hour (3,600,000 ms) from now, so it is still valid when the
        // cell is tapped.
        cell(main, 2).performClick()
        val lesson = waitFor { shadowOf(main).nextStartedActivity }
        assertEquals(LdLessonTestActivity::class.java.name, lesson.component!!.className)
        // The lesson id travels in extra_long.
        assertEquals(2L, lesson.getLongExtra("extra_long", -1))

        // anyone else gets the parent PIN screen, then the paywall
        offMain { userDb.userDao.clear() }
        // With the status rows cleared, the same cell now asks for the PIN.
        cell(main, 2).performClick()
        val pin = waitFor { shadowOf(main).nextStartedActivity }
        assertEquals(LdConfirmPinActivity::class.java.name, pin.component!!.className)
        assertTrue(pin.getBooleanExtra("extra_boolean", false))
        // The PIN's OK is handed to the map by hand because Robolectric does not route results;
        // the map then shows a BaseDialogFragment.
        shadowOf(main).receiveResult(pin, Activity.RESULT_OK, Intent().putExtra("extra_boolean", true))
        run(300)
        assertTrue(main.supportFragmentManager.fragments.any { it is BaseDialogFragment })
    }

    @Test
    fun leftMenuRowsLeadWhereTheySay() {
        offMain { userDb.userDao.clear() } // not a member: the premium row shows
        // Not logged in: the logout row is hidden and the sync row leads to the login screen.
        LingoSkillApplication.getEnv().apply { uid = null; accountType = "unlogin_user" }
        val menu = Robolectric.buildActivity(LdLeftMenuActivity::class.java).setup().get()
        val rows = mapOf(R.id.ll_manager_profile to LdManagerProfileActivity::class.java,
            R.id.ll_settings to LdSettingActivity::class.java, R.id.ll_feedback to LdFeedbackActivity::class.java,
            R.id.ll_sync_progress to LdLoginActivity::class.java)
        // nextStartedActivity removes the intent it returns, so each row's check sees only its own
        // start.
        for ((row, screen) in rows) {
            menu.findViewById<View>(row).performClick()
            assertEquals(screen.name, shadowOf(menu).nextStartedActivity.component!!.className)
        }
        menu.findViewById<View>(R.id.ll_rate_us).performClick()
        val store = shadowOf(menu).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // Rate us opens a VIEW intent for the store page of the app's package.
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.ideerkids"), store.data)
        assertEquals(View.GONE, menu.findViewById<View>(R.id.ll_logout).visibility)
        // The premium row appears only after a later check, so its visibility is polled.
        waitFor { menu.findViewById<View>(R.id.ll_get_premium).takeIf { it.visibility == View.VISIBLE } }
        menu.findViewById<View>(R.id.ll_get_premium).performClick()
        run(300)
        assertTrue(menu.supportFragmentManager.fragments.any { it is BaseDialogFragment })

        // logged in: log out (after the confirm) syncs, clears the account and returns to the map
        LingoSkillApplication.getEnv().apply { uid = "u-1"; accountType = "email" }
        // A new menu is built so that it reads the logged-in env; the first one was set up as a
        // guest.
        val user = Robolectric.buildActivity(LdLeftMenuActivity::class.java).setup().get()
        user.findViewById<View>(R.id.ll_logout).performClick()
        // secondaryDialog holds the logout confirm, and only its positive button goes on to log
        // out.
        user.secondaryDialog!!.getActionButton(WhichButton.POSITIVE).performClick()
        assertEquals(LdMainActivity::class.java.name, waitFor { shadowOf(user).nextStartedActivity }.component!!.className)
        assertTrue(LingoSkillApplication.getEnv().isUnloginUser())
        assertNull(LingoSkillApplication.getEnv().uid)
    }

    @Test
    fun debugUnlockOpensEveryLessonAndDebugBuyUnlocksNothing() {
        seed(null)
        val debug = Robolectric.buildActivity(LdDebugActivity::class.java).setup().get()
        debug.findViewById<View>(R.id.switch_debug_buy).performClick()
        // The debug buy flag is set, yet MembershipManager must still report no member.
        assertTrue(LingoSkillApplication.isDebugBuy)
        assertFalse(offMain { MembershipManager.getInstance().isMember() })

        debug.findViewById<View>(R.id.btn_open_all_lesson).performClick()
        // Unlock all is awaited through its success toast before the map is built.
        waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == debug.getString(R.string.success) } }
        val main = map()
        // Every lesson key in the Lessons content file must show the open icon; the key doubles as
        // the failure message.
        for (lesson in content("Lessons").keySet()) assertEquals(lesson, R.drawable.ld_lesson_open_btn, image(cell(main, lesson.toLong())))

        debug.findViewById<EditText>(R.id.edt_text).setText(" 0 1 0 ")
        // After go with this text, the first card's arguments must carry lesson id 1.
        debug.findViewById<View>(R.id.go).performClick()
        // The download service is bound before the lesson screen is built.
        bindDownloadService()
        val test = next<LdLessonTestActivity>(debug)
        val first = waitFor { test.supportFragmentManager.findFragmentById(R.id.fl_body) }
        assertTrue(first is WordModelFragment)
        assertEquals(1L, first.requireArguments().getLong("extra_long"))
    }

    /** [profile] as the only (default) profile, with [progress] as its only progress row. */
    private fun seed(progress: LdProgress?, profile: LdProfile? = LdProfile("profile_1", "Mia", "en_a", 0, 0)) = offMain {
        // Clears profiles, progress and user rows so each test starts only from what it passes in.
        userDb.profileDao.clear()
        userDb.sessionDao.clear()
        userDb.userDao.clear()
        profile?.let { userDb.profileDao.saveProfile(it) }
        progress?.let { userDb.sessionDao.saveProgress(it) }
        // The default id is set even when [profile] is null, so the map looks for profile_1 and
        // finds nothing.
        LingoSkillApplication.getEnv().defaultProfileId = "profile_1"
    }

    /**
     * Reads a content table from stubs/server/content relative to the working directory and
     * returns its top-level JSON object.
     */
    private fun content(table: String) =
        JsonParser.parseString(File("stubs/server/content/$table.json").readText()).asJsonObject

    private fun map(): LdMainActivity {
        val main = Robolectric.buildActivity(LdMainActivity::class.java).setup().get()
        // The map counts as ready once tv_unit_progress is non-empty.
        waitFor { main.tv_unit_progress.text.takeIf { it.isNotEmpty() } }
        return main
    }

    /** The lesson's icon on the map, once scrolled into view and bound. */
    private fun cell(main: LdMainActivity, lessonId: Long): ImageView {
        // The lesson's position among the adapter sections, skipping headers; an absent lesson
        // gives -1, which then fails at the !! below.
        val position = main.viewModel.sections.indexOfFirst { !it.isHeader && it.t.lessonId == lessonId }
        main.recycler_view.scrollToPosition(position)
        // Gives the recycler 400 ms of looper time to lay out and bind the holder it scrolled to.
        run(400)
        return main.recycler_view.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.iv_lesson_icon)
    }

    /**
     * The resource id Robolectric recorded for the drawable, compared against R.drawable ids.
     */
    private fun image(view: ImageView) = shadowOf(view.drawable).createdFromResId

    private inline fun <reified A : Activity> next(from: Activity): A {
        val intent = waitFor { shadowOf(from).nextStartedActivity }
        assertEquals(A::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(A::class.java, intent).setup().get()
    }

    private fun <T> waitFor(what: () -> T?): T {
        // Allows 30 s, since the splash chain and lesson loading take longer than a single screen.
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            // Each step runs tasks due within the next 50 ms, so delayed posts also fire.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            what()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /**
     * Advances the looper for [millis] of wall time with no condition, for toasts, dialogs and
     * layout that have nothing to poll.
     */
    private fun run(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }
}

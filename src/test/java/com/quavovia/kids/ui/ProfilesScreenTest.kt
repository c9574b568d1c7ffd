/*
 * Drives the profile screens under Robolectric and checks four flows: adding a profile, picking
 * the default profile, saving an age from the editor, and opening the editor with no profile. seed
 * fills the profile database off the main thread. manager opens the profile list and waits for its
 * tiles. next takes the intent the previous screen started and builds the new activity from it.
 * Tests chain these calls screen by screen, and waitFor pumps the main looper between polls so
 * that posted UI work and database results land before assertions.
 */
package com.quavovia.kids.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import app.lesson.offMain
import com.google.android.flexbox.FlexboxLayout
import com.ideerkids.R
import com.quavovia.kids.LingoSkillApplication
import com.quavovia.kids.`object`.LdProfile
import com.quavovia.kids.`object`.LdProgress
import com.quavovia.kids.db.LdUserInfoDatabase
import kotlinx.android.synthetic.main.ld_activity_manager_profile.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class ProfilesScreenTest {

    /**
     * A getter, so each use asks getDatabase again with the application instance rather than
     * holding one DAO in the test object.
     */
    private val dao get() = LdUserInfoDatabase.getDatabase(LingoSkillApplication.instance).profileDao

    /** [count] profiles, each with its starting progress row as the app makes them. */
    private fun seed(count: Int) = offMain {
        // Clears the DAO's profiles first so each test starts from exactly [count]; the add test
        // relies on this when it expects 11 rows after seeding 10.
        dao.clear()
        (1..count).forEach { dao.saveProfile(LdProfile("profile_$it", "Kid $it", "en_a", 0, 0)) }
        (1..count).forEach { LdUserInfoDatabase.getDatabase(LingoSkillApplication.instance).sessionDao.saveProgress(LdProgress(profile_id = "profile_$it", lan = "en")) }
    }

    /**
     * Polls [what] for up to five seconds, idling the main looper before each try so queued UI
     * work runs. It returns the first non-null value and throws AssertionError on timeout; callers
     * use takeIf so that null means not yet.
     */
    private fun <T> waitFor(what: () -> T?): T {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            what()?.let { return it }
            // The 20 ms sleep lets work on other threads, such as database writes, finish between
            // polls.
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun manager(): LdManagerProfileActivity {
        val activity = Robolectric.buildActivity(LdManagerProfileActivity::class.java).setup().get()
        val list = activity.findViewById<FlexboxLayout>(R.id.flex_profile_parent)
        // Waits for more than one child; tappingAProfileMakesItTheDefault treats every child but
        // the last as a profile tile, so a single child means no tile is there yet.
        waitFor { list.childCount.takeIf { it > 1 } }
        return activity
    }

    /**
     * Waits for the intent [from] started, checks it names A, and builds A from that same intent
     * so the extras the app passed reach the new screen. Robolectric records started activities
     * but does not launch them.
     */
    private inline fun <reified A : Activity> next(from: Activity): A {
        val intent = waitFor { shadowOf(from).nextStartedActivity }
        assertEquals(A::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(A::class.java, intent).setup().get()
    }

    @Test
    fun anAddedProfileTakesTheNextFreeIdAndBecomesTheDefault() {
        // Ten existing profiles, so the new one must take id profile_11.
        seed(10)
        val activity = manager()
        activity.card_add_profile.performClick()

        val nickname = next<LdEditNicknameActivity>(activity)
        assertEquals("profile_11", nickname.ldProfile.id)
        // The nickname is entered padded with spaces and is expected back as Mia, so the flow
        // trims it.
        nickname.findViewById<EditText>(R.id.edit_nickname).setText(" Mia ")
        nickname.findViewById<Button>(R.id.btn_confirm).performClick()
        val image = next<LdChooseImageActivity>(nickname)
        // Picks picture index 2; the stored row below expects 2 as its last field.
        image.findViewById<FlexboxLayout>(R.id.flex_image_parent).getChildAt(2).performClick()
        val age = next<LdChooseAgeActivity>(image)
        // Picks age index 5, which shows up as the fourth constructor field of the stored row.
        age.findViewById<FlexboxLayout>(R.id.flex_image_parent).getChildAt(5).performClick()

        // Starting the map ends the add flow; only then are the default id and the stored row
        // checked.
        val main = waitFor { shadowOf(age).nextStartedActivity }
        assertEquals(LdMainActivity::class.java.name, main.component!!.className)
        assertEquals("profile_11", LingoSkillApplication.getEnv().defaultProfileId)
        val stored = offMain { dao.getAll() }
        assertEquals(11, stored.size)
        // Whole-row equality checks the id, the trimmed nickname, en_a, age 5 and picture 2 in one
        // assertion.
        assertEquals(LdProfile("profile_11", "Mia", "en_a", 5, 2), stored.single { it.id == "profile_11" })
    }

    @Test
    fun tappingAProfileMakesItTheDefault() {
        seed(2)
        // profile_1 starts as the default so the tap has something to change.
        LingoSkillApplication.getEnv().defaultProfileId = "profile_1"
        val activity = manager()
        val list = activity.findViewById<FlexboxLayout>(R.id.flex_profile_parent)
        // Every child but the last; each profile tile carries its LdProfile in its tag.
        val tiles = (0 until list.childCount - 1).map { list.getChildAt(it) }
        val second = tiles.single { (it.tag as LdProfile).id == "profile_2" }

        second.performClick()

        assertEquals("profile_2", LingoSkillApplication.getEnv().defaultProfileId)
        // Exactly one tile, the tapped one, shows its selection frame afterwards.
        assertEquals(listOf(second), tiles.filter { it.findViewById<FrameLayout>(R.id.fl_select_rect).visibility == View.VISIBLE })
        // back on the map (started afresh), the picked profile shows
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        // The map is built from the manager's intent and needs the media info provider above for
        // any audio it prepares; the nickname fills in later, so it is polled until it reads Kid
        // 2.
        val nickname = next<LdMainActivity>(activity).findViewById<TextView>(R.id.tv_nick_name)
        waitFor { nickname.text.toString().takeIf { it == "Kid 2" } }
    }

    @Test
    fun anAgeChosenInTheEditorIsSavedWhenTheEditorCloses() {
        seed(1)
        // Matches seed's single row, so the editor edits the profile that is stored.
        val profile = LdProfile("profile_1", "Kid 1", "en_a", 0, 0)
        // The profile goes in under extra_object, the same key the editor returns its result
        // under.
        val editor = Robolectric.buildActivity(LdEditProfileActivity::class.java,
            Intent().putExtra("extra_object", profile)).setup().get()
        editor.findViewById<View>(R.id.iv_edit_age).performClick()
        // The editor starts the age picker for a result; the request keeps the intent needed to
        // hand the answer back.
        val request = shadowOf(editor).nextStartedActivityForResult
        val age = Robolectric.buildActivity(LdChooseAgeActivity::class.java, request.intent).setup().get()
        age.findViewById<FlexboxLayout>(R.id.flex_image_parent).getChildAt(3).performClick()
        // Picking an age closes the picker at once.
        assertTrue(age.isFinishing)
        // Robolectric does not route results between activities, so the picker's result intent is
        // handed to the editor by hand.
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(age).resultIntent)
        // Age index 3 shows as the text 3 in the editor.
        assertEquals("3", editor.findViewById<android.widget.TextView>(R.id.tv_age).text.toString())

        // The back button triggers the save: it writes the row and sets the editor's result.
        editor.findViewById<View>(R.id.iv_back).performClick()

        // The write is not awaited by the click, so the single stored row is polled until its
        // age_index is 3.
        assertEquals(3, waitFor { offMain { dao.getAll() }.single().age_index.takeIf { it == 3 } })
        assertEquals(3, shadowOf(editor).resultIntent.getParcelableExtra<LdProfile>("extra_object")!!.age_index)
    }

    @Test
    fun editorOpenedWithoutAProfileJustCloses() {
        // An intent with no extra_object at all.
        val editor = Robolectric.buildActivity(LdEditProfileActivity::class.java, Intent()).setup().get()
        assertTrue(editor.isFinishing)
    }
}

/*
 * Runs the account screens against StandInServer, with WorkManager started the way it is at
 * process start. The long test goes from sign-up through the age and parent screens, checks what
 * the server stored, logs out and back in, checks that local progress came back, and then asks for
 * password resets. The other tests check that form validation stops before any request, that the
 * terms link opens the web screen, that feedback reaches the server, and that every wait dialog
 * closes when no server is listening. next() follows one screen to the next by building the
 * activity it started, and waitUntil drains the background work.
 */
package com.quavovia.kids.ui

import android.app.Activity
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl
import app.api.ApiClient
import app.lesson.offMain
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.ideerkids.R
import com.quavovia.kids.LingoSkillApplication
import com.quavovia.kids.db.LdUserInfoDatabase
import com.quavovia.kids.`object`.LdProfile
import com.quavovia.kids.`object`.LdProgress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import stub.server.StandInServer
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {

    @Before
    fun pointTheAppAtTheStandInServer() {
        // Runs before each test; the last test calls it again in its finally block to undo its
        // redirect.
        StandInServer.startForApp()
        // What the device does at process start: run the manifest's startup provider (WorkManager)
        if (WorkManagerImpl.getInstance() == null) {
            // WorkManager throws if it is initialized twice, so the provider only runs while there
            // is no instance.
            Robolectric.setupContentProvider(InitializationProvider::class.java, "com.ideerkids.androidx-startup")
        }
    }

    @Test
    fun signUpUnderAgeThenLogInRestoresTheSyncedProgress() {
        val userDb = LdUserInfoDatabase.getDatabase(RuntimeEnvironment.getApplication())
        // The rows give profile_1 stars and a position to sync and give p2 nothing, so the sign-up
        // upload is checked for both kinds of profile.
        offMain {
            userDb.profileDao().clear(); userDb.sessionDao().clear()
            userDb.profileDao().insert(LdProfile("profile_1", "Mia", "en", 2, 3)) // the id the app seeds
            userDb.sessionDao().insert(LdProgress(profile_id = "profile_1", lan = "en", lessonstar_a = "1:3;2:2;", main_a = "1:1:3"))
            userDb.profileDao().insert(LdProfile("p2", "Leo", "en", 0, 0)) // no progress row yet
        }

        // log in screen → sign up → age gate (EU, 12: under 16) → parent details → sign-up form
        val login = Robolectric.buildActivity(LdLoginActivity::class.java).setup().get()
        login.findViewById<Button>(R.id.btn_sign_up).performClick()
        val age = next(login, LdLoginConfirmAgeActivity::class.java)
        // Spinner position 0 is the region the server later stores as "EU", and age 12 leads on to
        // the parent screen.
        age.findViewById<Spinner>(R.id.spinner).setSelection(0)
        age.findViewById<EditText>(R.id.edit_age).setText("12")
        // Runs anything the selection and text changes posted before Next is tapped.
        shadowOf(Looper.getMainLooper()).idle()
        age.findViewById<Button>(R.id.btn_next).performClick()
        val parent = next(age, LdLoginConfirmParentActivity::class.java)
        parent.findViewById<EditText>(R.id.edit_parent_email).setText("mum@example.com")
        parent.findViewById<EditText>(R.id.edit_parent_name).setText("Ann")
        parent.findViewById<Button>(R.id.btn_next).performClick()
        val signUp = next(parent, LdSignUpActivityActivity::class.java)
        fill(signUp, R.id.edit_nickname to "Mia", R.id.edit_email to "mia@example.com",
            R.id.edit_pwd to "secret1", R.id.edit_confirm_pwd to "secret1")
        signUp.findViewById<Button>(R.id.btn_sign_up).performClick()

        // Sign-up runs on io threads, and the start of the main screen shows that it completed.
        waitUntil { shadowOf(signUp).peekNextStartedActivity() != null }
        assertEquals(LdMainActivity::class.java.name, shadowOf(signUp).nextStartedActivity.component!!.className)
        val account = StandInServer.account("mia@example.com")
        // The answers from the age and parent screens reach the server under these keys.
        assertEquals(listOf("12", "EU", "mum@example.com", "Ann"),
            listOf("law_age", "law_from", "law_guardian_email", "law_guardian_name").map { account.law.get(it).asString })
        assertEquals(account.uid, LingoSkillApplication.getEnv().uid)
        // Sign-up uploaded each profile's progress per language; p2 had no row, yet the server
        // holds a main_a of "1:1:1" for it.
        assertEquals("1:3;2:2;", account.progress.getAsJsonObject("profile_1").getAsJsonObject("en").get("lessonstar_a").asString)
        assertEquals("1:1:1", account.progress.getAsJsonObject("p2").getAsJsonObject("en").get("main_a").asString)

        // log out (left menu, confirm): sync, clear; the fresh map seeds a blank profile_1
        val menu = Robolectric.buildActivity(LdLeftMenuActivity::class.java).setup().get()
        menu.findViewById<View>(R.id.ll_logout).performClick()
        // Logout only goes ahead once the confirm dialog's positive button is tapped.
        menu.secondaryDialog!!.getActionButton(WhichButton.POSITIVE).performClick()
        waitUntil { shadowOf(menu).peekNextStartedActivity() != null }
        // Set before the main screen plays sounds: every clip reports a 100 ms length and no
        // preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        next(menu, LdMainActivity::class.java)
        // Logout cleared the database; polling off the main thread waits until the new main screen
        // has written profile_1 again.
        waitUntil { offMain { userDb.profileDao().findById("profile_1") } != null }

        // log in again: a wrong password is refused with the server's message
        val again = Robolectric.buildActivity(LdLoginActivity::class.java).setup().get()
        fill(again, R.id.edit_email to "mia@example.com", R.id.edit_pwd to "wrong-1")
        again.findViewById<Button>(R.id.btn_sign_in).performClick()
        // The refusal text is the server's message, shown as a toast, and the progress dialog must
        // be closed afterwards.
        waitUntil { ShadowToast.getTextOfLatestToast() == "Wrong password" }
        assertFalse(again.progressDialog!!.isShowing)

        fill(again, R.id.edit_pwd to "secret1")
        again.findViewById<Button>(R.id.btn_sign_in).performClick()
        waitUntil { shadowOf(again).peekNextStartedActivity() != null }
        // A successful login fills the app environment with the account's uid, nickname and email.
        assertEquals(listOf(account.uid, "Mia", "mia@example.com"),
            LingoSkillApplication.getEnv().let { listOf(it.uid, it.nickName, it.email) })
        // the default profile's stars and position are back (the server kept the better of both)
        val progress = offMain { userDb.sessionDao().getProgress("profile_1", "en")!! }
        // Logout had cleared the stars and position, so having them back shows they came down from
        // the server.
        assertEquals(listOf("1:3;2:2;", "1:1:3"), listOf(progress.lessonstar_a, progress.main_a))

        // reset password: a known email, then an unknown one
        val reset = Robolectric.buildActivity(LdFindPasswordActivity::class.java).setup().get()
        fill(reset, R.id.edit_nickname to "mia@example.com")
        reset.findViewById<Button>(R.id.btn_confirm).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == reset.getString(R.string.success) }
        assertEquals(1, account.resetRequests)
        fill(reset, R.id.edit_nickname to "nobody@example.com")
        reset.findViewById<Button>(R.id.btn_confirm).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "No account with this email" }
        assertFalse(reset.progressDialog!!.isShowing)
    }

    @Test
    fun signUpFormChecksStopBeforeTheServer() {
        val signUp = Robolectric.buildActivity(LdSignUpActivityActivity::class.java).setup().get()
        val button = signUp.findViewById<Button>(R.id.btn_sign_up)
        // Each tap stops at the first failing field, checked in the order email format, password
        // length, matching confirmation; each round fixes one field to reach the next check.
        fill(signUp, R.id.edit_nickname to "Leo", R.id.edit_email to "leo@example", R.id.edit_pwd to "123",
            R.id.edit_confirm_pwd to "124")
        button.performClick()
        assertEquals(signUp.getString(R.string.format_not_correct), signUp.findViewById<EditText>(R.id.edit_email).error)

        fill(signUp, R.id.edit_email to "leo@example.com")
        button.performClick()
        assertEquals(signUp.getString(R.string.the_password_can_not_be_less_than_6_digits),
            signUp.findViewById<EditText>(R.id.edit_pwd).error)

        fill(signUp, R.id.edit_pwd to "123456")
        button.performClick()
        assertEquals(signUp.getString(R.string.two_password_are_inconsistent),
            signUp.findViewById<EditText>(R.id.edit_confirm_pwd).error)
        // No loading dialog was created and no account exists, so no request reached the server.
        assertNull(signUp.loadingDialog)
        assertNull(StandInServer.account("leo@example.com"))
    }

    @Test
    fun termsOfServiceOpenInTheWebPage() {
        val login = Robolectric.buildActivity(LdLoginActivity::class.java).setup().get()
        val info = login.findViewById<TextView>(R.id.tv_privacy_info)
        // The text can hold more than one clickable span; the terms span is the one that starts
        // where the terms string starts.
        val terms = (info.text as Spanned).getSpans(0, info.text.length, ClickableSpan::class.java)
            .first { (info.text as Spanned).getSpanStart(it) == info.text.indexOf(login.getString(R.string.terms_of_service)) }
        terms.onClick(info)
        val page = next(login, LdRemoteUrlActivity::class.java)
        assertEquals("https://www.kidsapp.example/TermsOfUse.htm", shadowOf(page.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        page.findViewById<ImageView>(R.id.iv_back).performClick()
        // The back icon finishes the web screen.
        assertTrue(page.isFinishing)
    }

    @Test
    fun feedbackIsBlockedUntilFilledThenReachesTheServer() {
        val activity = Robolectric.buildActivity(LdFeedbackActivity::class.java).setup().get()
        val send = activity.findViewById<ImageView>(R.id.iv_bugreport_send)
        // Before anything is filled in, the send icon is disabled and greyed by a SRC_ATOP filter
        // of color_CCCCCC.
        assertFalse(send.isEnabled)
        assertEquals(PorterDuffColorFilter(activity.getColor(R.color.color_CCCCCC), PorterDuff.Mode.SRC_ATOP), send.colorFilter)
        fill(activity, R.id.edit_email to "parent@example.com", R.id.edit_content to "More animals, please")
        // Filling in both the email and the content enables sending.
        assertTrue(send.isEnabled)
        send.performClick()

        // A send finishes the screen and shows the thanks toast; the stored body begins with the
        // typed text and a blank line.
        waitUntil { activity.isFinishing }
        assertEquals(activity.getString(R.string.thanks_so_much_for_your_feedback), ShadowToast.getTextOfLatestToast())
        val sent = StandInServer.feedback().last()
        assertEquals("parent@example.com", sent.get("email").asString)
        assertTrue(sent.get("feedbcak").asString.startsWith("More animals, please\n\n"))
    }

    @Test
    fun requestsThatCannotReachTheServerCloseTheirWaitDialogs() {
        val login = Robolectric.buildActivity(LdLoginActivity::class.java).setup().get()
        val signUp = Robolectric.buildActivity(LdSignUpActivityActivity::class.java).setup().get()
        val reset = Robolectric.buildActivity(LdFindPasswordActivity::class.java).setup().get()
        val feedback = Robolectric.buildActivity(LdFeedbackActivity::class.java).setup().get()
        // the device is offline: nothing listens where the app sends its requests
        System.setProperty("ideerkids.server", "http://127.0.0.1:" + ServerSocket(0).use { it.localPort })
        // Clearing the stored Retrofit instance makes the next request build its client for the
        // new address.
        ApiClient.apiRetrofit = null
        try {
            fill(login, R.id.edit_email to "mia@example.com", R.id.edit_pwd to "secret1")
            login.findViewById<Button>(R.id.btn_sign_in).performClick()
            fill(signUp, R.id.edit_nickname to "Leo", R.id.edit_email to "leo@example.com",
                R.id.edit_pwd to "secret1", R.id.edit_confirm_pwd to "secret1")
            signUp.findViewById<Button>(R.id.btn_sign_up).performClick()
            fill(reset, R.id.edit_nickname to "mia@example.com")
            reset.findViewById<Button>(R.id.btn_confirm).performClick()
            fill(feedback, R.id.edit_email to "parent@example.com", R.id.edit_content to "More animals, please")
            feedback.findViewById<ImageView>(R.id.iv_bugreport_send).performClick()
            // Every screen must have created its wait dialog, since !! throws otherwise, and must
            // have closed it after its request failed.
            waitUntil { listOf(login.progressDialog, signUp.loadingDialog, reset.progressDialog, feedback.progressDialog).none { it!!.isShowing } }
        } finally {
            ApiClient.apiRetrofit = null
            StandInServer.startForApp()
        }
        // A failed request leaves each screen open.
        assertFalse(login.isFinishing || signUp.isFinishing || reset.isFinishing || feedback.isFinishing)
    }

    private fun fill(activity: Activity, vararg fields: Pair<Int, String>) {
        // Setting the text through TextView also works for EditText fields, and their text
        // watchers see it as typed input.
        for ((id, text) in fields) activity.findViewById<TextView>(id).text = text
    }

    /** The screen [from] opened last, built from the intent it sent. */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        // nextStartedActivity removes the intent it returns, so each call takes the oldest one not
        // yet taken.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Lets the Rx work on the io threads finish and the main looper run what they post. */
    private fun waitUntil(done: () -> Boolean) {
        // Ten-second deadline; check throws IllegalStateException "timed out". Each sleep gives
        // the io threads time, and idle runs whatever they posted to the main looper.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}

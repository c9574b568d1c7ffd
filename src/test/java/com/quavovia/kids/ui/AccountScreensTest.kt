package com.quavovia.kids.ui

import android.os.Looper
import android.widget.EditText
import android.widget.ImageView
import com.ideerkids.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stub.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {

    @Before
    fun pointTheAppAtTheStandInServer() {
        StandInServer.startForApp()
    }

    @Test
    fun feedbackReachesTheServer() {
        val activity = Robolectric.buildActivity(LdFeedbackActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.edit_email).setText("parent@example.com")
        activity.findViewById<EditText>(R.id.edit_content).setText("More animals, please")
        val send = activity.findViewById<ImageView>(R.id.iv_bugreport_send)
        assertTrue(send.isEnabled)
        send.performClick()

        waitUntil { activity.isFinishing }
        assertEquals(activity.getString(R.string.thanks_so_much_for_your_feedback), ShadowToast.getTextOfLatestToast())
        val sent = StandInServer.feedback().last()
        assertEquals("parent@example.com", sent.get("email").asString)
        assertTrue(sent.get("feedbcak").asString.startsWith("More animals, please\n\n"))
    }

    /** Lets the Rx work on the io threads finish and the main looper run what they post. */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}

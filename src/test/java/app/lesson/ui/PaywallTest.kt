/*
 * Shows the subscription dialog inside a bare activity, checks its four price labels and its
 * countdown counter, forces the countdown to end, then taps the annual offer and checks the
 * billing response code and that membership is still off. Each step is followed by idle(), so work
 * posted to the main looper, and results from other threads, land before the assertions run.
 */
package app.lesson.ui

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.audio.MembershipManager
import com.ideerkids.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PaywallTest {

    @Test
    fun theDialogShowsTheStorePricesAndABuyLeavesTheUserUnpaid() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = SubscriptionFragment()
        // The style is set before show because a dialog fragment reads it when its dialog is
        // created.
        dialog.setStyle(0, R.style.DialogFragmentFullscreenTheme)
        dialog.show(activity.supportFragmentManager, "LdSubscriptionFragment")
        idle()

        val view = dialog.requireView()
        assertEquals(listOf("$4.99", "$12.99", "$39.99", "$79.99"),
            listOf(R.id.tv_monthly_price, R.id.tv_quarterly_price, R.id.tv_annual_price, R.id.tv_lifetime_price)
                .map { view.findViewById<TextView>(it).text.toString() })
        assertTrue(view.findViewById<android.view.ViewGroup>(R.id.flexbox_counter_down_top).childCount > 0)
        // the offer's countdown runs out and starts over: the counter shows again
        dialog.mRemoteConfigVM.countDownTimer!!.onFinish()
        idle()
        assertEquals(android.view.View.VISIBLE, view.findViewById<android.view.View>(R.id.flexbox_counter_down_top).visibility)

        view.findViewById<android.view.View>(R.id.card_annual).performClick()
        idle()
        assertEquals(3, dialog.mBillingManager.responseCode.value)
        var member = true
        // member starts as true, so the assertion also fails if the thread throws before it
        // assigns a value.
        Thread { member = MembershipManager.getInstance().isMember() }.apply { start(); join() }
        assertFalse(member)
    }

    private fun idle() {
        repeat(10) {
            // Ten rounds give about one second of looper time and about 200 ms of real time.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }
}

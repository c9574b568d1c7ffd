/*
 * Checks when MembershipManager reports a member. The first test saves BillingStatus rows one
 * after another and reads isMember() after each. Only the row with a future expiry makes a member;
 * an expired time or an empty expiry does not. The second test gives the billing client a
 * subscription purchase and builds BillingPurchaseManager. It waits until the app records that
 * order as invalid, then checks that no membership followed. Database access goes through offMain.
 */
package app.data.parse

import androidx.appcompat.app.AppCompatActivity
import app.audio.MembershipManager
import app.lesson.offMain
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.quavovia.kids.LingoSkillApplication
import com.quavovia.kids.`object`.BillingStatus
import com.quavovia.kids.db.LdUserInfoDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stub.server.StandInServer
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MembershipTest {

    @Test
    fun onlyAnUnexpiredStatusRowMakesAMember() {
        val dao = LdUserInfoDatabase.getDatabase(LingoSkillApplication.applicationContext()).userDao
        val now = System.currentTimeMillis()
        // Clearing first keeps rows from earlier runs from deciding the result.
        offMain { dao.clear() }
        assertFalse(offMain { MembershipManager.getInstance().isMember() })

        // An expiry 60 s in the past.
        offMain { dao.saveStatus(BillingStatus(languageName = "basic_member", expired_date_ms = "${now - 60_000}")) }
        assertFalse(offMain { MembershipManager.getInstance().isMember() })

        // An empty expiry does not make a member, even with this name.
        offMain { dao.saveStatus(BillingStatus(languageName = "lifetime_membership", expired_date_ms = "")) }
        assertFalse(offMain { MembershipManager.getInstance().isMember() })

        offMain { dao.saveStatus(BillingStatus(languageName = "basic_member", expired_date_ms = "${now + 60_000}")) }
        assertTrue(offMain { MembershipManager.getInstance().isMember() })
        // Cleared again so later tests start without a member row.
        offMain { dao.clear() }
    }

    @Test
    fun aStorePurchaseIsRefusedByTheServerAndMakesNoMember() {
        StandInServer.startForApp()
        // nanoTime makes the order id new on each run, so an older lastInvalidOrderId cannot
        // match.
        val orderId = "GPA.test-${System.nanoTime()}"
        BillingClient.setPurchasesForTest(listOf(Purchase(
            """{"orderId":"$orderId","productId":"android_month_1","purchaseToken":"token-1",""" +
                """"purchaseTime":${System.currentTimeMillis()},"purchaseState":0,"type":"subs"}""", "")))
        try {
            val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            // Only the constructor runs here; its instance is not kept.
            BillingPurchaseManager(activity.lifecycle, activity, LingoSkillApplication.billingClientLifecycle)

            val end = System.currentTimeMillis() + 10_000
            // Polls for up to 10 s, running the main looper between checks.
            while (LingoSkillApplication.getEnv().lastInvalidOrderId != orderId && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
                Thread.sleep(20)
            }
            assertEquals(orderId, LingoSkillApplication.getEnv().lastInvalidOrderId)
            // The extra wait lets any work after the rejection finish before membership is
            // checked.
            Thread.sleep(300)
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
            assertFalse(offMain { MembershipManager.getInstance().isMember() })
        } finally {
            // Resetting in finally keeps this purchase from reaching other tests, even when an
            // assertion fails.
            BillingClient.setPurchasesForTest(emptyList())
        }
    }
}

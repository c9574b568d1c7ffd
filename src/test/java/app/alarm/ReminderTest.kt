/*
 * Checks the daily learning alarm end to end under Robolectric. First it schedules the alarm with
 * a time of "19:30". The pending alarm must target ExternalSRSReceiver and fall at 19:30 in the
 * future. The test then plays the alarm going off by cancelling and sending that same
 * PendingIntent. It expects exactly one notification whose tap opens LdSplashActivity, and a new
 * alarm already pending for the next time.
 */
package app.alarm

import android.app.AlarmManager
import android.app.NotificationManager
import com.quavovia.kids.LingoSkillApplication
import com.quavovia.kids.ui.LdSplashActivity
import com.ralnedex.lingoskill.unity.ExternalSRSReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class ReminderTest {

    @Test
    fun theAlarmPostsTheReminderThatOpensTheSplashAndSetsTheNextOne() {
        val app = RuntimeEnvironment.getApplication()
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The time is written before scheduling so that the checked hour 19 and minute 30 can only
        // come from this setting.
        LingoSkillApplication.getEnv().learnAlarmTime = "19:30"

        AlarmScheduler.scheduleLearnAlarm(app)
        val first = alarms.nextScheduledAlarm!!
        val op = first.operation!!
        assertEquals(ExternalSRSReceiver::class.java.name, shadowOf(op).savedIntent.component!!.className)
        val at = Calendar.getInstance().apply { timeInMillis = first.triggerAtTime }
        assertEquals(19, at[Calendar.HOUR_OF_DAY])
        assertEquals(30, at[Calendar.MINUTE])
        // Strictly later than now: when 19:30 has already passed today, the alarm must still read
        // 19:30 but on a later day.
        assertTrue(first.triggerAtTime > System.currentTimeMillis())

        // The alarm goes off: it is no longer pending, and the manifest's receiver gets it.
        app.getSystemService(AlarmManager::class.java).cancel(op)
        // With nothing left pending here, the final non-null check can pass only if the receiver
        // schedules a new alarm.
        assertNull(alarms.nextScheduledAlarm)
        op.send()
        // Running the main looper lets the broadcast reach the receiver and its work finish before
        // the checks below.
        ShadowLooper.idleMainLooper()

        // single() fails on zero as well as on two or more posted notifications.
        val posted = notifications.allNotifications.single()
        assertEquals("Pebble Junior", shadowOf(posted).contentTitle)
        val open = shadowOf(posted.contentIntent)
        assertTrue(open.isActivity)
        assertEquals(LdSplashActivity::class.java.name, open.savedIntent.component!!.className)
        assertNotNull(alarms.nextScheduledAlarm)
    }
}

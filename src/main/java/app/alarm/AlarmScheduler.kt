/*
 * Schedules one exact wake-up broadcast to ExternalSRSReceiver at the daily time stored in
 * LingoSkillApplication.env.learnAlarmTime as "hours:minutes". scheduleLearnAlarm first cancels
 * the pending broadcast with request code 0 for the same receiver. It then takes today's time from
 * getNextAlarmTimeMillis, or the same time tomorrow if that moment has passed, and registers it as
 * RTC_WAKEUP. Both methods parse the string the same way, so a value with no colon or with
 * non-numeric parts throws.
 */
package app.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.ralnedex.lingoskill.unity.ExternalSRSReceiver
import com.quavovia.kids.LingoSkillApplication
import java.util.Calendar

object AlarmScheduler {

  fun scheduleLearnAlarm(context: Context) {
    val alarmManager = context
        .getSystemService(Context.ALARM_SERVICE) as AlarmManager?
    alarmManager?.cancel(PendingIntent.getBroadcast(
        context,
        0,
        Intent(context,
            ExternalSRSReceiver::class.java),
        PendingIntent.FLAG_UPDATE_CURRENT))
    val nextTriggerTime: Long
    // Equality counts as passed. For example, with "20:30" at 21:00 this branch picks tomorrow at
    // 20:30, while at 19:00 the else branch keeps today at 20:30.
    if (System.currentTimeMillis() >= getNextAlarmTimeMillis()) {
      val learnAlarmTime = LingoSkillApplication.env.learnAlarmTime
          .split(":").dropLastWhile { it.isEmpty() }.toTypedArray()
      // The trim drops spaces and control characters, so " 8 : 05" parses as hour 8 and minute 5;
      // index 1 throws when the string has no colon.
      val hours: String = learnAlarmTime[0].trim { it <= ' ' }
      val minute: String = learnAlarmTime[1].trim { it <= ' ' }
      val message = Calendar.getInstance()
      message[Calendar.HOUR_OF_DAY] = Integer.parseInt(
          hours)
      message[Calendar.MINUTE] = Integer.parseInt(minute)
      message[Calendar.SECOND] = 0
      // The day is added after the fields are set, and Calendar rolls the month and year over when
      // needed.
      message.add(Calendar.DAY_OF_MONTH, 1)
      message.time.toString()
      nextTriggerTime = message.timeInMillis
    } else {
      nextTriggerTime = getNextAlarmTimeMillis()
    }
    "nextTriggerTime $nextTriggerTime"
    val alarmManager2 = context
        .getSystemService(Context.ALARM_SERVICE) as AlarmManager? ?: return
    val launchIntent = Intent(context,
        ExternalSRSReceiver::class.java)
    // The cancel intent above carries no extras, but PendingIntent matching ignores extras, so it
    // still targets this broadcast; FLAG_UPDATE_CURRENT replaces the extras of an existing one.
    launchIntent.putExtra("source",
        "alarm")
    val intent = PendingIntent.getBroadcast(
        context,
        0,
        launchIntent,
        PendingIntent.FLAG_UPDATE_CURRENT)
    try {
      // Any exception thrown here is printed and swallowed, so the caller gets no sign that no
      // alarm was set.
      alarmManager2.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nextTriggerTime, intent)
    } catch (e: Exception) {
      try {
        e.printStackTrace()
      } catch (e2: Exception) {
        e2.printStackTrace()
      }
    }
  }

  /**
   * Returns today's date at the configured hour and minute with seconds zeroed, even if that time
   * has already passed; milliseconds keep the current clock value.
   */
  fun getNextAlarmTimeMillis(): Long {
    val learnAlarmTime = LingoSkillApplication.env.learnAlarmTime
        .split(":").dropLastWhile { it.isEmpty() }.toTypedArray()
    val hours: String = learnAlarmTime[0].trim { it <= ' ' }
    val minute: String = learnAlarmTime[1].trim { it <= ' ' }
    val calendar = Calendar.getInstance()
    calendar[Calendar.HOUR_OF_DAY] = Integer.parseInt(hours)
    calendar[Calendar.MINUTE] = Integer.parseInt(minute)
    calendar[Calendar.SECOND] = 0
    calendar.time.toString()
    return calendar.timeInMillis
  }
}

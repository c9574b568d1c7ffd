/*
 * Handles a broadcast by posting a reminder notification and then asking AlarmScheduler to
 * schedule the next learning alarm. The message greets the user by Env's nickName, or by a fixed
 * name when Env reports a user who is not logged in. Tapping the notification opens
 * LdSplashActivity in a fresh task. Both steps share one try block, so an exception while posting
 * is printed and also skips the rescheduling.
 */
package com.ralnedex.lingoskill.unity

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import app.alarm.AlarmScheduler
import com.ideerkids.R
import com.quavovia.kids.LingoSkillApplication
import com.quavovia.kids.ui.LdSplashActivity

class ExternalSRSReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        try {
            showLessonNotification(intent, context)

            // Runs after the notification so that the next reminder is booked once this one has
            // fired.
            AlarmScheduler.scheduleLearnAlarm(context)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    companion object {


        private fun showLessonNotification(intentAction: Intent, context: Context) {
            val message: String
            // Both branches use the same format string; only the name filled into it differs.
            if (LingoSkillApplication.envInstance.isUnloginUser) {
                message =
                    context.getString(R.string.hi_s_are_you_ready_for_some_fun_s_lessons, "Pebble")
            } else {
                message = context.getString(
                    R.string.hi_s_are_you_ready_for_some_fun_s_lessons,
                    LingoSkillApplication.envInstance.nickName
                )
            }
            val intent1 = Intent(context, LdSplashActivity::class.java)
            intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // CLEAR_TASK together with NEW_TASK clears any existing task of the app before the
            // splash screen starts, so the user always lands on a fresh start.
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            val pendingIntent = PendingIntent.getActivity(
                context, 0, intent1,
                PendingIntent.FLAG_ONE_SHOT
            )
            // The channel id comes from one string resource, so the builder and the channel
            // created below agree.
            val NOTIFICATION_CHANNEL_ID = context.getString(R.string.default_notification_channel_id)
            val defaultSoundUri = RingtoneManager
                .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notificationBuilder = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                .setStyle(
                    NotificationCompat.BigTextStyle()
                        .setBigContentTitle("Pebble Junior")
                        .bigText(message)
                )
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("Pebble Junior")
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setLights(Color.GREEN, 1000, 1000)
                .setContentIntent(pendingIntent)

            val bigTextStyle = NotificationCompat.BigTextStyle()
                .setBigContentTitle("Pebble Junior")
                .bigText(message)
            notificationBuilder.setStyle(bigTextStyle)

            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Since android Oreo notification channel is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel with an id that already exists does not reset its importance
                // or lights, so these settings take effect only the first time a broadcast
                // arrives.
                val notificationChannel = NotificationChannel(
                    NOTIFICATION_CHANNEL_ID,
                    "Pebble Junior",
                    NotificationManager.IMPORTANCE_HIGH
                )
                notificationChannel.enableLights(true)
                notificationChannel.lightColor = Color.GREEN
                notificationChannel.setShowBadge(true)
                notificationManager.createNotificationChannel(notificationChannel)
            }
            val notification = notificationBuilder.build()
            // The fixed id 0 makes each new reminder replace one still showing instead of stacking
            // beside it.
            notificationManager.notify(0 /* ID of notification */, notification)
        }
    }
}

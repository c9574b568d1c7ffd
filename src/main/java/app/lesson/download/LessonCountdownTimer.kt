/*
 * Counts down in one-second ticks and publishes the time left to a RemoteConfigViewModel, both as
 * one formatted string and as that string split on spaces. When time runs out it posts an empty
 * list and "0", then asks the owner to refresh the timer.
 */
package app.lesson.download

import android.os.CountDownTimer
import java.util.concurrent.TimeUnit

class LessonCountdownTimer constructor(val owner: RemoteConfigViewModel, millisInFuture: Long)
    : CountDownTimer(millisInFuture, 1000) {

    override fun onFinish() {
        owner.stringListLiveData.postValue(listOf())
        owner.textLiveData.postValue("0")
        owner.refreshCountTimer()
    }

    override fun onTick(millisUntilFinished: Long) {
        val regex = " : "
        // Each unit is taken off diff before the next is read, so minutes and seconds hold only
        // the remainder.
        var diff = millisUntilFinished
        val day = TimeUnit.MILLISECONDS.toDays(diff)
        diff -= TimeUnit.DAYS.toMillis(day)
        val hour = TimeUnit.MILLISECONDS.toHours(diff)
        diff -= TimeUnit.HOURS.toMillis(hour)
        val minute = TimeUnit.MILLISECONDS.toMinutes(diff)
        diff -= TimeUnit.MINUTES.toMillis(minute)
        val second = TimeUnit.MILLISECONDS.toSeconds(diff)

        // Under two days the days are folded into the hour count
        val text = if (day < 2) {
            // For example, 90,061,000 ms is 1 day, 1 h, 1 min and 1 s, so h is 25 and the text
            // reads "25 : 01 : 01".
            val h = day * 24 + hour
            val hFormat = if (h < 100) String.format("%02d", h) else String.format("%03d", h)
            hFormat + regex + String.format("%02d", minute) + regex + String.format("%02d", second)
        } else
            String.format("%02d", hour) + regex + String.format("%02d", minute) + regex + String.format("%02d", second)

        // Splitting on single spaces gives five parts, with the numbers alternating with the ":"
        // separators.
        owner.stringListLiveData.postValue(text.split(" "))
        owner.textLiveData.postValue(text)
    }
}

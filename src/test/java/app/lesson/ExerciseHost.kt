package app.lesson

import androidx.appcompat.app.AppCompatActivity
import app.audio.SoundPlayer
import app.lesson.base.BasePlayerFragment
import app.lesson.base.PlayerHolder
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import java.util.concurrent.TimeUnit

/**
 * Hosts one exercise the way the lesson screen does (showFragment): the fragment gets both
 * players and a PlayerHolder whose reset() is the "exercise done, show the next" signal.
 */
class ExerciseHost(val fragment: BasePlayerFragment) {
    var nextCount = 0
    var source: String? = null
    val activity: AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    init {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(200, 0) }
        val main = SoundPlayer(activity)
        val effect = SoundPlayer(activity)
        fragment.playerHolder = object : PlayerHolder {
            override fun getMainPlayer(): SoundPlayer = main
            override fun getEffectPlayer(): SoundPlayer = effect
            override fun setSource(source: String) {
                this@ExerciseHost.source = source
            }
            override fun reset() {
                nextCount++
            }
        }
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragment).commitNow()
    }

    /** Lets main-thread work and the app's background (io) work run for about [millis]. */
    fun run(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }
}

package app.lesson

import android.content.ComponentName
import androidx.appcompat.app.AppCompatActivity
import app.audio.SoundPlayer
import app.lesson.base.BasePlayerFragment
import app.lesson.base.PlayerHolder
import com.liulishuo.filedownloader.services.FileDownloadService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import java.util.concurrent.TimeUnit

/**
 * Host part: FileDownloader's service runs in this process, bound through Robolectric's shadow.
 * One service serves the whole run: a second one would take over the library's static message
 * flow that the first start has set up for this process.
 */
private val downloadService by lazy {
    Robolectric.setupService(FileDownloadService.SeparateProcessService::class.java).onBind(null)
}

fun bindDownloadService() {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).setComponentNameAndServiceForBindService(
        ComponentName(app, FileDownloadService.SeparateProcessService::class.java), downloadService)
}

/** Idles the main looper until [done] holds or [millis] pass. */
fun idleUntil(millis: Long, done: () -> Boolean) {
    val end = System.currentTimeMillis() + millis
    while (!done() && System.currentTimeMillis() < end) {
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        Thread.sleep(20)
    }
}

/** Runs [block] on a thread of its own (Room refuses the main thread) and hands back its result or error. */
fun <T> offMain(block: () -> T): T {
    var result: Result<T>? = null
    Thread { result = runCatching(block) }.apply { start(); join() }
    return result!!.getOrThrow()
}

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

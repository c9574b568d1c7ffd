package app.lesson

import android.content.ComponentName
import android.content.Intent
import android.widget.TextView
import app.lesson.base.BasePlayerFragment
import com.ideerkids.R
import com.liulishuo.filedownloader.services.FileDownloadService
import com.quavovia.kids.ui.LdLessonTestActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import stub.server.StandInServer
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
 * Opens one exercise the way the app does: the lesson screen (LdLessonTestActivity) with the key the
 * debug screen sends ("elemType:elemId:modelType;1;1"), which downloads its media from the stand-in
 * server and makes the exercise in createFragment. The key holds one exercise, so when it is done
 * (its holder's reset) the lesson ends: nextCount is 1 once the screen has moved on to the finish.
 */
class ExerciseHost(key: String) {
    val activity: LdLessonTestActivity
    val fragment: BasePlayerFragment
        get() = activity.supportFragmentManager.findFragmentById(R.id.fl_body) as BasePlayerFragment
    val source: String?
        get() = activity.findViewById<TextView>(R.id.tv_model_info).text.toString().ifEmpty { null }
    val nextCount: Int
        get() = if (activity.isFinishing) 1 else 0

    init {
        StandInServer.startForApp()
        bindDownloadService()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(200, 0) }
        val intent = Intent(RuntimeEnvironment.getApplication(), LdLessonTestActivity::class.java).putExtra("extra_string", key)
        activity = Robolectric.buildActivity(LdLessonTestActivity::class.java, intent).setup().get()
        idleUntil(30000) { activity.supportFragmentManager.findFragmentById(R.id.fl_body)?.view != null }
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

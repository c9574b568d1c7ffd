package app.lesson.download

import android.content.ComponentName
import app.audio.DataPaths
import com.liulishuo.filedownloader.services.FileDownloadService
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stub.server.StandInServer
import java.io.File
import java.util.concurrent.TimeUnit

/** Host part: FileDownloader's service is bound in-process through Robolectric's shadow. */
fun bindDownloadService() {
    val app = RuntimeEnvironment.getApplication()
    val service = Robolectric.setupService(FileDownloadService.SeparateProcessService::class.java)
    shadowOf(app).setComponentNameAndServiceForBindService(
        ComponentName(app, FileDownloadService.SeparateProcessService::class.java), service.onBind(null))
}

/** Idles the main looper until [done] holds or [millis] pass. */
fun idleUntil(millis: Long, done: () -> Boolean) {
    val end = System.currentTimeMillis() + millis
    while (!done() && System.currentTimeMillis() < end) {
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        Thread.sleep(20)
    }
}

@RunWith(RobolectricTestRunner::class)
class LessonDownloadTest {

    @Test
    fun sampleLessonIsParsedAndItsMissingFilesAreDownloaded() {
        StandInServer.startForApp()
        bindDownloadService()
        val viewModel = LessonDownloadViewModel()
        Observable.fromCallable(LoadLessonTask(viewModel, 1))
            .flatMap(LessonRegexMapper(false, viewModel), false, Integer.MAX_VALUE)
            .subscribeOn(Schedulers.io()).blockingFirst()

        assertEquals(listOf(0, 0, 1), viewModel.testModels.map { it.elemType })
        assertEquals(listOf(1L, 2L, 1L), viewModel.testModels.map { it.elemId })
        idleUntil(30000) { viewModel.dlStatus.value == 100 }
        assertEquals(100, viewModel.dlStatus.value)
        for (name in listOf("lsta-w-p-1-cat.png", "lsta-w-json-2.json", "lsta-w-sub-1-2.mp3", "lsta-s-1.mp3", "lsta-s-json-1.json")) {
            assertTrue(name, File(DataPaths.dataDir + name).length() > 0)
        }
    }
}

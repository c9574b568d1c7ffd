package app.lesson.download

import android.content.ComponentName
import app.audio.CacheKey
import app.audio.DataPaths
import app.audio.DownloadCompleteConsumer
import app.audio.UnzipTask
import app.download.DownloadListener
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloader
import com.quavovia.kids.unity.LdDlService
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
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Random
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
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
        File(DataPaths.dataDir).deleteRecursively()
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

    @Test
    fun aFailedUnzipIsReportedAsAFailure() {
        val bytes = ByteArrayOutputStream()
        ZipOutputStream(bytes).use { it.putNextEntry(ZipEntry("pack/a.mp3")); it.write(ByteArray(20000).also { b -> Random(1).nextBytes(b) }) }
        val zip = File(DataPaths.dataDir + "pack.zip").apply { parentFile!!.mkdirs(); writeBytes(bytes.toByteArray().copyOf(bytes.size() / 2)) }
        val task = FileDownloader.getImpl().create("http://cdn/pack.zip").setPath(zip.path, false)
        val events = mutableListOf<String>()
        val service = LdDlService()
        service.callback = object : DownloadListener {
            override fun onStart(item: BaseDownloadTask) {}
            override fun onProgress(item: BaseDownloadTask, progress: Int, max: Int) {}
            override fun onFailure(item: BaseDownloadTask, e: Throwable) { events.add("failure") }
            override fun onPaused(item: BaseDownloadTask, max: Int, id: Int) {}
            override fun onResumed(item: BaseDownloadTask, max: Int, id: Int) {}
            override fun onFinished(item: BaseDownloadTask) { events.add("finished") }
        }

        DownloadCompleteConsumer(service, task).accept(UnzipTask(task, CacheKey(task.url, "pack.zip")).call())

        assertEquals(listOf("failure"), events)
    }
}

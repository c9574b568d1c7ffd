/*
 * Checks that a broken download archive is reported as a failure. The test zips one 20000-byte
 * entry and writes only the first half of the archive as pack.zip. It then runs UnzipTask on it
 * and passes the result to DownloadCompleteConsumer. The listener on LdDlService must receive
 * exactly one "failure" event and no "finished".
 */
package app.lesson.download

import app.audio.CacheKey
import app.audio.DataPaths
import app.audio.DownloadCompleteConsumer
import app.audio.UnzipTask
import app.download.DownloadListener
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloader
import com.quavovia.kids.unity.LdDlService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Random
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class LessonDownloadTest {

    @Test
    fun aFailedUnzipIsReportedAsAFailure() {
        val bytes = ByteArrayOutputStream()
        // Seeded random bytes barely compress, so the entry takes up most of the archive and the
        // cut falls inside it.
        ZipOutputStream(bytes).use { it.putNextEntry(ZipEntry("pack/a.mp3")); it.write(ByteArray(20000).also { b -> Random(1).nextBytes(b) }) }
        // copyOf(size / 2) cuts off the second half, including the end of the archive.
        val zip = File(DataPaths.dataDir + "pack.zip").apply { parentFile!!.mkdirs(); writeBytes(bytes.toByteArray().copyOf(bytes.size() / 2)) }
        // The task is created but not started here; its URL and path serve only to build the unzip
        // inputs.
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

        // call() runs on the test thread, so the events list is complete when the assertion runs.
        DownloadCompleteConsumer(service, task).accept(UnzipTask(task, CacheKey(task.url, "pack.zip")).call())

        assertEquals(listOf("failure"), events)
    }
}

package com.quavovia.kids.unity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.liulishuo.filedownloader.BaseDownloadTask as a
import com.liulishuo.filedownloader.BaseDownloadTask as c_2
import com.liulishuo.filedownloader.FileDownloadListener as i_2
import com.liulishuo.filedownloader.FileDownloader as q
import app.download.DownloadListener as DownloadCallback
import app.audio.CacheKey as LdDlEntry
import app.audio.DownloadCompleteConsumer
import app.audio.UnzipTask
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LdDlService : LifecycleEventObserver {

    val listener = TaskListener()

    @JvmField
    var callback: DownloadCallback? = null

    // Taken from the last pending task and handed to the downloader when the owner is destroyed.
    var lastSize = 0

    constructor() {

    }

    /**
     * Inner class so the callbacks can read the service's callback and write lastSize.
     */
    inner class TaskListener : i_2() {

        override fun warn(task: a) {
            "warn : ${(task as c_2).e}"

            callback?.onStart(task)
        }

        override fun pending(task: a, soFar: Int, total: Int) {

            task as c_2

            // Overwritten on every pending callback, so only the most recent task's value reaches
            // the downloader on destroy.
            lastSize = task.p()
            callback?.onResumed(task, soFar, total)

            "pending : ${task.e}"
        }

        override fun error(task: a, e: Throwable) {

            "error : ${(task as c_2).e}"
            e.printStackTrace()

            callback?.onFailure(task, e)
        }

        override fun paused(task: a, soFar: Int, total: Int) {
            "paused : ${(task as c_2).e}"

            callback?.onProgress(task, soFar, total)
        }

        override fun progress(task: a, soFar: Int, total: Int) {
            "progress : ${(task as c_2).e}"

            callback?.onPaused(task, soFar, total)
        }

        override fun completed(task: a) {

            task as c_2

            val entry = task.j as LdDlEntry
            "completed : ${task.e}"

            // Zip downloads are extracted on the io scheduler and the result is handed to
            // DownloadCompleteConsumer on the main thread, so finishing is reported only after
            // extraction rather than here.
            if (task.f.endsWith(".zip")) {
                // 需要解压

                val extract = UnzipTask(task, entry)

                Observable.fromCallable(extract)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(DownloadCompleteConsumer(this@LdDlService, task), Throwable::printStackTrace)
            } else {
                // Only non-zip downloads report finishing directly from this callback.
                callback?.onFinished(task)
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Every other lifecycle event is ignored.
        if (event == Lifecycle.Event.ON_DESTROY) {
            q.getImpl().pause(lastSize)
        }

    }

    /** The listener under the name DownloadAllTask reads. */
    @JvmField
    val downloadListener: i_2 = listener
}

// The downloader task's members under the short names the listener reads.
private val a.e: String get() = url
private val a.f: String get() = path
private val a.j: Any? get() = tag
private fun a.p(): Int = id

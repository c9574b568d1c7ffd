/*
 * Relays FileDownloader task callbacks to an optional DownloadCallback and pauses a download when
 * the observed lifecycle owner is destroyed. The inner TaskListener is the listener handed to
 * tasks, under both listener and downloadListener. Its pending callback records the task id that
 * onStateChanged pauses on ON_DESTROY. Completed .zip downloads are unpacked by UnzipTask on an IO
 * thread, and DownloadCompleteConsumer gets the result on the main thread; other files go straight
 * to onFinished.
 */
package com.quavovia.kids.unity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import app.download.DownloadListener as DownloadCallback
import app.audio.CacheKey as LdDlEntry
import app.audio.DownloadCompleteConsumer
import app.audio.UnzipTask
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LdDlService : LifecycleEventObserver {

    /**
     * Same instance as downloadListener, so tasks registered under either name share one
     * lastTaskId.
     */
    val listener = TaskListener()

    @JvmField
    var callback: DownloadCallback? = null

    // Taken from the last pending task and handed to the downloader when the owner is destroyed.
    var lastTaskId = 0

    constructor() {

    }

    /**
     * Inner class so the callbacks can read the service's callback and write lastTaskId.
     */
    inner class TaskListener : FileDownloadListener() {

        override fun warn(task: BaseDownloadTask) {
            "warn : ${task.url}"

            callback?.onStart(task)
        }

        override fun pending(task: BaseDownloadTask, soFar: Int, total: Int) {

            // Only the latest pending task is kept, so with several tasks only that one is paused
            // on destroy.
            lastTaskId = task.id
            callback?.onResumed(task, soFar, total)

            "pending : ${task.url}"
        }

        override fun error(task: BaseDownloadTask, e: Throwable) {

            "error : ${task.url}"
            e.printStackTrace()

            callback?.onFailure(task, e)
        }

        override fun paused(task: BaseDownloadTask, soFar: Int, total: Int) {
            "paused : ${task.url}"

            callback?.onProgress(task, soFar, total)
        }

        override fun progress(task: BaseDownloadTask, soFar: Int, total: Int) {
            "progress : ${task.url}"

            callback?.onPaused(task, soFar, total)
        }

        override fun completed(task: BaseDownloadTask) {

            // The task tag must be an LdDlEntry; a null tag or any other type makes this cast
            // throw.
            val entry = task.tag as LdDlEntry
            "completed : ${task.url}"

            // Chosen by file suffix: for example a path ending in sounds.zip is unpacked first,
            // while sounds.mp3 finishes at once.
            if (task.path.endsWith(".zip")) {
                // 需要解压

                val extract = UnzipTask(task, entry)

                Observable.fromCallable(extract)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(DownloadCompleteConsumer(this@LdDlService, task), Throwable::printStackTrace)
            } else {
                callback?.onFinished(task)
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // If no pending callback has arrived yet, lastTaskId is still 0 and that id is passed.
            FileDownloader.getImpl().pause(lastTaskId)
        }

    }

    /** The listener under the name DownloadAllTask reads. */
    @JvmField
    val downloadListener: FileDownloadListener = listener
}

package com.quavovia.kids.unity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import b.j.a.a
import b.j.a.c_2
import b.j.a.i_2
import b.j.a.q
import com.common.base.download.listener.DownloadCallback
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LdDlService : LifecycleEventObserver {

    val listener = TaskListener()

    var callback: DownloadCallback? = null

    // Taken from the last pending task and handed to the downloader when the owner is destroyed.
    var lastSize = 0

    constructor() {

    }

    /**
     * Inner class so the callbacks can read the service's callback and write lastSize.
     */
    inner class TaskListener : i_2() {

        override fun h(task: a) {
            "warn : ${(task as c_2).e}"

            callback?.onStart(task)
        }

        override fun e(task: a, soFar: Int, total: Int) {

            task as c_2

            // Overwritten on every pending callback, so only the most recent task's value reaches
            // the downloader on destroy.
            lastSize = task.p()
            callback?.onResumed(task, soFar, total)

            "pending : ${task.e}"
        }

        override fun c(task: a, e: Throwable) {

            "error : ${(task as c_2).e}"
            e.printStackTrace()

            callback?.onFailure(task, e)
        }

        override fun d(task: a, soFar: Int, total: Int) {
            "paused : ${(task as c_2).e}"

            callback?.onProgress(task, soFar, total)
        }

        override fun f(task: a, soFar: Int, total: Int) {
            "progress : ${(task as c_2).e}"

            callback?.onPaused(task, soFar, total)
        }

        override fun a(task: a) {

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
            q.a.a.e(lastSize)
        }

    }
}

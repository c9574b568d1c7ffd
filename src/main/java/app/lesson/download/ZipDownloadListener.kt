/*
 * Reports one archive download of a LessonDownloadViewModel through dlStatus. A pause posts the
 * downloaded share as a percentage, finishing posts 100, and resuming records the task id in
 * runningTaskIds. On failure it runs DownloadAllTask for the same view model on the IO scheduler
 * and observes the result on the main thread.
 */
package app.lesson.download

import android.annotation.SuppressLint
import app.download.DownloadListener
import com.liulishuo.filedownloader.BaseDownloadTask
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers

class ZipDownloadListener constructor(val viewModel: LessonDownloadViewModel) : DownloadListener {

    override fun onFinished(task: BaseDownloadTask) {
        viewModel.dlStatus.postValue(100)
    }

    @SuppressLint("CheckResult")
    override fun onFailure(task: BaseDownloadTask, e: Throwable?) {
        Observable.fromCallable(DownloadAllTask(viewModel))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(NoopResultConsumer(), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
    }

    override fun onPaused(task: BaseDownloadTask?, soFar: Int, total: Int) {
        // For example, soFar 512 of total 2048 gives 25.
        val progress = (soFar.toFloat() / total.toFloat() * 100.0f).toInt()
        viewModel.dlStatus.postValue(progress)
    }

    override fun onStart(task: BaseDownloadTask?) {
    }

    override fun onProgress(task: BaseDownloadTask?, soFar: Int, total: Int) {
    }

    override fun onResumed(task: BaseDownloadTask, soFar: Int, total: Int) {
        viewModel.runningTaskIds.add(task.id)
    }
}

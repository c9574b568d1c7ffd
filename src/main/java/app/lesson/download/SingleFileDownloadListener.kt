/*
 * Tracks downloads of single files for a LessonDownloadViewModel. Resuming adds the task id to
 * runningTaskIds. Finishing and failing both remove that id, count the file as completed and post
 * completedFiles as a whole percentage of totalFiles to dlStatus. Start, progress and pause events
 * do nothing.
 */
package app.lesson.download

import app.download.DownloadListener
import com.liulishuo.filedownloader.BaseDownloadTask

class SingleFileDownloadListener constructor(val viewModel: LessonDownloadViewModel) : DownloadListener {

    override fun onFinished(task: BaseDownloadTask) {
        viewModel.runningTaskIds.remove(task.id)
        // For example, 3 of 8 files gives 37.5, which is truncated to 37.
        viewModel.completedFiles++
        val progress = (viewModel.completedFiles.toFloat() / viewModel.totalFiles.toFloat() * 100.0f).toInt()
        viewModel.dlStatus.postValue(progress)
    }

    override fun onFailure(task: BaseDownloadTask, e: Throwable?) {
        viewModel.runningTaskIds.remove(task.id)
        // A failed file counts as completed too, so the percentage still rises to 100.
        viewModel.completedFiles++
        val progress = (viewModel.completedFiles.toFloat() / viewModel.totalFiles.toFloat() * 100.0f).toInt()
        viewModel.dlStatus.postValue(progress)
    }

    override fun onPaused(task: BaseDownloadTask?, soFar: Int, total: Int) {
    }

    override fun onStart(task: BaseDownloadTask?) {
    }

    override fun onProgress(task: BaseDownloadTask?, soFar: Int, total: Int) {
    }

    override fun onResumed(task: BaseDownloadTask, soFar: Int, total: Int) {
        viewModel.runningTaskIds.add(task.id)
    }
}

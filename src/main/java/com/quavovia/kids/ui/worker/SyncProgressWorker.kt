/*
 * Background work job that runs ProgressBackupTask and flat-maps its result through
 * ProgressSyncMapper. It then maps each emission through ProfileSyncResponseHandler and
 * BooleanToResultMapper to produce the work result. Errors are only observed by doOnError and
 * still propagate, so RxWorker reports them as a failed result.
 */
package com.quavovia.kids.ui.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import app.sync.BooleanToResultMapper
import app.sync.ErrorIgnoreConsumer
import app.sync.ProfileSyncResponseHandler
import app.sync.ProgressBackupTask
import app.sync.ProgressSyncMapper
import io.reactivex.Flowable
import io.reactivex.Single

class SyncProgressWorker(context: Context, workerParams: WorkerParameters) : RxWorker(context, workerParams) {

    /**
     * singleOrError makes the job fail unless the stream emits exactly one item.
     */
    override fun createWork(): Single<ListenableWorker.Result> {
        // Syncs profile progress with the server and maps the outcome to a work result.
        return Flowable.fromCallable(ProgressBackupTask.INSTANCE)
            .flatMap(ProgressSyncMapper.INSTANCE)
            .map(ProfileSyncResponseHandler)
            .singleOrError()
            .map(BooleanToResultMapper.INSTANCE)
            .doOnError(ErrorIgnoreConsumer.INSTANCE)
    }
}

package androidx.work;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Stand-in for work-rxjava2's RxWorker: the only version Maven Central serves (2.11.2) needs a
 * newer work-runtime than the 2.7.1 the app runs on. Runs createWork() on the worker's background
 * executor and hands its one result (or error) to WorkManager; a stopped worker disposes it.
 */
public abstract class RxWorker extends ListenableWorker {
    private Disposable running;

    public RxWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @NonNull
    public abstract Single<Result> createWork();

    @NonNull
    protected Scheduler getBackgroundScheduler() {
        return Schedulers.from(getBackgroundExecutor());
    }

    @NonNull
    @Override
    public ListenableFuture<Result> startWork() {
        SettableFuture<Result> result = SettableFuture.create();
        running = createWork().subscribeOn(getBackgroundScheduler()).subscribe(result::set, result::setException);
        return result;
    }

    @Override
    public void onStopped() {
        Disposable running = this.running;
        if (running != null) {
            running.dispose();
        }
    }
}

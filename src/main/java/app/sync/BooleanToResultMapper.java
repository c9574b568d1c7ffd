/*
 * Maps a Boolean outcome to a WorkManager result, so an Rx chain in a worker can end in a Result:
 * true becomes Result.Success and false becomes Result.Failure. A null input fails the parameter
 * check.
 */
package app.sync;

import androidx.work.ListenableWorker;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class BooleanToResultMapper implements Function {
    public static final BooleanToResultMapper instance = new BooleanToResultMapper();
    /** The name SyncProgressWorker knows it by. */
    public static final Function<Boolean, ListenableWorker.Result> INSTANCE = instance;

    @Override
    public final Object apply(Object obj) {
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(bool, "it");
        return bool.booleanValue() ? new ListenableWorker.Result.Success() : new ListenableWorker.Result.Failure();
    }
}

package app.sync;

import io.reactivex.functions.Consumer;

/**
 * Error consumer that swallows every Throwable, so nothing is rethrown.
 */
public final class ErrorIgnoreConsumer implements Consumer<Throwable> {
    public static final ErrorIgnoreConsumer instance = new ErrorIgnoreConsumer();
    /** The name SyncProgressWorker knows it by. */
    public static final ErrorIgnoreConsumer INSTANCE = instance;

    // The error is not reported any further.
    @Override
    public final void accept(Throwable error) {
        Throwable throwable = error;
        androidx.work.Data instance = androidx.work.Data.EMPTY;
    }
}

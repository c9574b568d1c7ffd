package app.lesson.download;

import io.reactivex.functions.Consumer;

/**
 * A shared stateless instance that discards every value passed to accept.
 */
public final class NoopResultConsumer implements Consumer {
    public static final NoopResultConsumer INSTANCE = new NoopResultConsumer();

    @Override
    public final void accept(Object o) {
        // The result is ignored.
    }
}

package app.lesson.download;

/**
 * A shared stateless instance that discards every value passed to accept.
 */
public final class NoopResultConsumer2 implements io.reactivex.functions.Consumer {
    public static final NoopResultConsumer2 INSTANCE = new NoopResultConsumer2();

    @Override
    public final void accept(Object o) {
        // The result is ignored.
    }
}

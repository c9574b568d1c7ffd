package app.lesson.download;

/**
 * A shared stateless instance that discards every value passed to d.
 */
public final class NoopResultConsumer implements f.c.o.b_2 {
    public static final NoopResultConsumer INSTANCE = new NoopResultConsumer();

    @Override
    public final void d(Object o) {
        // The result is ignored.
    }
}

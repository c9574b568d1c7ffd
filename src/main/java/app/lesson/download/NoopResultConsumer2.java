package app.lesson.download;

/**
 * A shared stateless instance that discards every value passed to d.
 */
public final class NoopResultConsumer2 implements f.c.o.b_2 {
    public static final NoopResultConsumer2 INSTANCE = new NoopResultConsumer2();

    @Override
    public final void d(Object o) {
        // The result is ignored.
    }
}

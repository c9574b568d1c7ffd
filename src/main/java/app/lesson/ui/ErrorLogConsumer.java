package app.lesson.ui;

import b.b.a.o_2;

/**
 * Only prints the error's stack trace. One shared instance serves all callers.
 */
public final class ErrorLogConsumer implements o_2 {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();

    @Override
    public final void a(Object obj) {
        int initialIndex = SentenceTestFragment.INITIAL_INDEX;
        ((Throwable) obj).printStackTrace();
    }
}

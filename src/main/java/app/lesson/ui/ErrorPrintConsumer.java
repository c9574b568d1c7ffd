package app.lesson.ui;

/**
 * Prints the error's stack trace and otherwise swallows it.
 */
public final class ErrorPrintConsumer implements b.b.a.o_2 {
    public static final ErrorPrintConsumer INSTANCE = new ErrorPrintConsumer();

    @Override
    public final void a(Object o) {
        Throwable error = (Throwable) o;
        error.printStackTrace();
    }
}

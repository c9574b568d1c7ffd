/*
 * Shared Lottie failure listener that prints the stack trace of each Throwable it receives. The
 * single INSTANCE is created when the class loads.
 */
package app.lesson.ui;

import com.airbnb.lottie.LottieListener;

public final class ErrorLogger implements LottieListener<Throwable> {
    public static final ErrorLogger INSTANCE;

    @Override
    public final void onResult(final Throwable t) {
        t.printStackTrace();
    }

    static {
        INSTANCE = new ErrorLogger();
    }
}

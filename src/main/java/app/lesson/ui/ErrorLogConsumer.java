/*
 * A shared Lottie failure listener that only prints the stack trace of the reported throwable.
 * Both static fields hold the same single instance.
 */
package app.lesson.ui;

import com.airbnb.lottie.LottieListener;

public final class ErrorLogConsumer implements LottieListener {
    public static final ErrorLogConsumer INSTANCE = new ErrorLogConsumer();
    public static final ErrorLogConsumer instance = INSTANCE;

    @Override
    public final void onResult(Object obj) {
        ((Throwable) obj).printStackTrace();
    }
}

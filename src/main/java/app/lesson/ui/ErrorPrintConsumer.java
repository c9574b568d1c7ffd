/*
 * Shared Lottie failure listener that casts the reported result to Throwable and prints its stack
 * trace.
 */
package app.lesson.ui;

public final class ErrorPrintConsumer implements com.airbnb.lottie.LottieListener {
    public static final ErrorPrintConsumer INSTANCE = new ErrorPrintConsumer();

    @Override
    public final void onResult(Object o) {
        Throwable error = (Throwable) o;
        error.printStackTrace();
    }
}

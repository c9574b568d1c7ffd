/*
 * Handles a Lottie loading failure in a word test by logging the error and falling back to the
 * fragment's showFeedback. The fallback gets the view, the Lottie view and the image file that
 * were captured when this listener was built.
 */
package app.lesson.ui;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.jvm.internal.Intrinsics;

public final class LottieFailureConsumer implements com.airbnb.lottie.LottieListener {
    public final WordTestFragment owner;
    public final View view;
    public final LottieAnimationView lottieView;
    public final String imageFile;

    @Override
    public final void onResult(Object o) {
        WordTestFragment fragment = this.owner;
        View view = this.view;
        LottieAnimationView lav = this.lottieView;
        String imageFile = this.imageFile;
        Throwable throwable = (Throwable) o;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(lav, "$lav");
        Intrinsics.checkNotNullParameter(imageFile, "$imageFile");
        // The error is printed and not rethrown, and the feedback goes on through showFeedback.
        throwable.printStackTrace();
        // A null view throws here, before showFeedback is reached.
        Intrinsics.checkNotNullExpressionValue(view, "view");
        fragment.showFeedback(view, lav, imageFile);
    }

    public LottieFailureConsumer(WordTestFragment owner, View view, LottieAnimationView lottieView, String imageFile) {
        this.owner = owner;
        this.view = view;
        this.lottieView = lottieView;
        this.imageFile = imageFile;
    }
}

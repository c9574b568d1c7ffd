/*
 * Runnable that instantly moves a Lottie view so that its Y position equals another view's height.
 * It uses a zero-duration ViewPropertyAnimator, so no visible motion occurs.
 */
package app.lesson.ui;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.jvm.internal.Intrinsics;

public final class AnimationPositionRunnable implements Runnable {
    public final LottieAnimationView animationView;
    public final View view;

    public AnimationPositionRunnable(LottieAnimationView lottieAnimationView, View view) {
        this.animationView = lottieAnimationView;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LottieAnimationView animView = this.animationView;
        View layoutView = this.view;
        Intrinsics.checkNotNullParameter(layoutView, "$view");
        // translationYBy adds to the current offset, so the new Y is getY + (height - getY) =
        // height; for example, height 1200 and Y 300 moves the view by 900 to Y 1200. Before
        // layout, getHeight is 0, which gives Y 0.
        animView.animate().translationYBy(layoutView.getHeight() - animView.getY()).setDuration(0L).start();
    }
}

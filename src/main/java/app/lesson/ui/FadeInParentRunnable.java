/*
 * Fades the root_parent layout of the fragment's view to full opacity over 300 ms. Nothing happens
 * if the fragment has no view or the layout is absent.
 */
package app.lesson.ui;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ideerkids.R;

import kotlin.jvm.internal.Intrinsics;

public final class FadeInParentRunnable implements Runnable {
    public final WordTestFragment2 fragment;

    public FadeInParentRunnable(WordTestFragment2 listenFragment) {
        this.fragment = listenFragment;
    }

    @Override
    public final void run() {
        ViewPropertyAnimator viewPropertyAnimator;
        ViewPropertyAnimator viewPropertyAnimator2;
        WordTestFragment2 listenFragment = this.fragment;
        Intrinsics.checkNotNullParameter(listenFragment, "this$0");
        // getView() is null before the view is created and after it is destroyed. In that case the
        // lookup is skipped and the runnable does nothing.
        View view = listenFragment.getView();
        ConstraintLayout constraintLayout = (ConstraintLayout) (view == null ? null : view.findViewById(R.id.root_parent));
        if (constraintLayout != null) {
            ViewPropertyAnimator animate = constraintLayout.animate();
            // Each step of the chain is null-checked, and the animation starts only when every
            // step returned an animator.
            if (!(animate == null || (viewPropertyAnimator = animate.alpha(1.0f)) == null || (viewPropertyAnimator2 = viewPropertyAnimator.setDuration(300)) == null)) {
                viewPropertyAnimator2.start();
            }
        }
    }
}

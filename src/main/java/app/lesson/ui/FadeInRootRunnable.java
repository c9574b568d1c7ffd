/*
 * Fades the root_parent layout of a SentenceTestFragment5 to full opacity over 300 ms when run. It
 * animates from the view's current alpha, so nothing visible happens unless the alpha was lowered
 * first.
 */
package app.lesson.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ideerkids.R;

import kotlin.jvm.internal.Intrinsics;

public final class FadeInRootRunnable implements Runnable {
    public final SentenceTestFragment5 fragment;

    public FadeInRootRunnable(SentenceTestFragment5 sentenceTestFragment5) {
        this.fragment = sentenceTestFragment5;
    }

    @Override
    public final void run() {
        SentenceTestFragment5 sentenceTestFragment5 = this.fragment;
        Intrinsics.checkNotNullParameter(sentenceTestFragment5, "this$0");
        View view = sentenceTestFragment5.getView();
        // If the fragment has no view, or root_parent is missing, the run does nothing. Each null
        // check in the chain below likewise stops without error.
        ViewGroup rootParent = (ConstraintLayout) (view == null ? null : view.findViewById(R.id.root_parent));
        if (rootParent != null) {
            ViewPropertyAnimator animator = rootParent.animate();
            if (animator != null) {
                ViewPropertyAnimator fadeIn = animator.alpha(1.0f);
                if (fadeIn != null) {
                    ViewPropertyAnimator timedFadeIn = fadeIn.setDuration(300L);
                    if (timedFadeIn != null) {
                        timedFadeIn.start();
                    }
                }
            }
        }
    }
}

/*
 * Fades the root_parent layout of a SentenceTestFragment3 to full opacity over 300 ms each time it
 * is run.
 */
package app.lesson.ui;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ideerkids.R;

public final class FadeInRunnable implements Runnable {
    public final SentenceTestFragment3 fragment;

    public FadeInRunnable(SentenceTestFragment3 sentenceTestFragment3) {
        this.fragment = sentenceTestFragment3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SentenceTestFragment3 sentenceTestFragment3 = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sentenceTestFragment3, "this$0");
        View view = sentenceTestFragment3.getView();
        ConstraintLayout constraintLayout = (ConstraintLayout) (view == null ? null : view.findViewById(R.id.root_parent));
        // Each null check ends run quietly, so running it after the fragment's view is gone, or
        // when root_parent is absent, does nothing.
        if (constraintLayout == null) {
            return;
        }
        ViewPropertyAnimator animate = constraintLayout.animate();
        if (animate == null) {
            return;
        }
        // Animates from whatever alpha the layout has now up to 1.0, so an already opaque layout
        // shows no visible change.
        ViewPropertyAnimator alpha = animate.alpha(1.0f);
        if (alpha == null) {
            return;
        }
        ViewPropertyAnimator duration = alpha.setDuration(300L);
        if (duration == null) {
            return;
        }
        duration.start();
    }
}

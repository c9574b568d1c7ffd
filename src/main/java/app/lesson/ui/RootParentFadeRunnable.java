/*
 * Posted as a Runnable, this fades the fragment's root_parent layout to full opacity over 300 ms.
 * Each step of the animator chain is null-checked, so a fragment with no view or no root_parent
 * makes the run do nothing.
 */
package app.lesson.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ideerkids.R;

public final class RootParentFadeRunnable implements Runnable {
    public final WordModelFragment fragment;

    public RootParentFadeRunnable(WordModelFragment wordModelFragment) {
        this.fragment = wordModelFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        WordModelFragment wordModelFragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(wordModelFragment, "this$0");
        View view = wordModelFragment.getView();
        // Cast to ConstraintLayout, so a root_parent of another view type would throw
        // ClassCastException.
        ViewGroup viewGroup = (ConstraintLayout) (view == null ? null : view.findViewById(R.id.root_parent));
        if (viewGroup != null) {
            ViewPropertyAnimator animate = viewGroup.animate();
            if (animate != null) {
                // alpha(1.0f) animates from the view's current alpha, so a view already at 1 shows
                // no change.
                ViewPropertyAnimator alpha = animate.alpha(1.0f);
                if (alpha != null) {
                    ViewPropertyAnimator duration = alpha.setDuration(300L);
                    if (duration != null) {
                        duration.start();
                    }
                }
            }
        }
    }
}

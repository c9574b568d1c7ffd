/*
 * Fades the fragment's root_parent container to full opacity over 300 ms. It is a Runnable so it
 * can be posted to run later, and it does nothing if the fragment has no view or the container is
 * missing.
 */
package app.lesson.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import kotlin.jvm.internal.Intrinsics;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.ideerkids.R;

public final class FadeInRunnable2 implements Runnable {
    public final SentenceTestFragment2 fragment;

    @Override
    public final void run() {
        Fragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        View view = fragment.getView();
        // getView() is null before the view is created and after it is destroyed; the lookup then
        // yields null and the whole animation is skipped.
        ViewGroup group = (ConstraintLayout) (view == null ? null : view.findViewById(R.id.root_parent));
        if (group != null) {
            ViewPropertyAnimator animator = group.animate();
            if (animator != null) {
                ViewPropertyAnimator animator1 = animator.alpha(1.0F);
                if (animator1 != null) {
                    ViewPropertyAnimator animator2 = animator1.setDuration(300L);
                    if (animator2 != null) {
                        animator2.start();
                    }
                }
            }
        }
    }

    public FadeInRunnable2(SentenceTestFragment2 fragment) {
        this.fragment = fragment;
    }
}

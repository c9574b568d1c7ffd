package app.lesson.ui;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

/**
 * Runs on every system UI visibility change, so the dialog window's flags are re-applied each time
 * the bars come back.
 */
public final class FullscreenVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final SubscriptionFragment fragment;

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        d.n.b.l_2 fragment = this.fragment;
        int requestNone = SubscriptionFragment.REQUEST_NONE;
        h.m.c.h_2.e(fragment, "this$0");
        // Re-apply fullscreen and hidden navigation on the dialog window.
        Dialog dialog = fragment.x;
        // Each step checks for the dialog, window and decor view. With no dialog or window,
        // nothing is changed.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.addFlags(1024);
            }
        }
        Dialog dialog1 = fragment.x;
        if (dialog1 != null) {
            Window window = dialog1.getWindow();
            if (window != null) {
                window.addFlags(134217728);
            }
        }
        Dialog dialog2 = fragment.x;
        View decorView = null;
        if (dialog2 != null) {
            Window window = dialog2.getWindow();
            if (window != null) {
                decorView = window.getDecorView();
            }
        }
        // The visibility flags go on the decor view after the window flags have been added.
        if (decorView != null) {
            decorView.setSystemUiVisibility(4098);
        }
    }

    public FullscreenVisibilityListener(SubscriptionFragment fragment) {
        this.fragment = fragment;
    }
}

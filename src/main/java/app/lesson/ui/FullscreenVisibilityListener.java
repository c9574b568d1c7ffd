/*
 * Re-applies the dialog window's fullscreen setup each time the system UI visibility changes, so
 * bars that reappear are hidden again. It reads the dialog from the owning fragment on every call.
 * It does nothing when the fragment has no dialog or the dialog has no window.
 */
package app.lesson.ui;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class FullscreenVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final BaseDialogFragment fragment;

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        DialogFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Re-apply fullscreen and hidden navigation on the dialog window.
        Dialog dialog = fragment.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.addFlags(1024);
            }
        }
        // The dialog is fetched again for each step instead of being cached, so each step
        // separately tolerates a missing dialog or window.
        Dialog dialog1 = fragment.getDialog();
        if (dialog1 != null) {
            Window window = dialog1.getWindow();
            if (window != null) {
                window.addFlags(134217728);
            }
        }
        Dialog dialog2 = fragment.getDialog();
        View decorView = null;
        if (dialog2 != null) {
            Window window = dialog2.getWindow();
            if (window != null) {
                decorView = window.getDecorView();
            }
        }
        if (decorView != null) {
            // The same visibility value is set whatever visibility argument was received.
            decorView.setSystemUiVisibility(4098);
        }
    }

    public FullscreenVisibilityListener(BaseDialogFragment fragment) {
        this.fragment = fragment;
    }
}

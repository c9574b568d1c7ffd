/*
 * Listener that, on every system UI visibility change, applies the same two window flags and the
 * same system UI visibility value to the host activity's window again. It ignores the new
 * visibility value passed in, so the result is identical whatever the system changed.
 */
package app.lesson.ui;

import android.view.View;

import h.m.c.h_2;

public final class FullscreenListener implements View.OnSystemUiVisibilityChangeListener {
    public final FullscreenActivity host;

    public FullscreenListener(FullscreenActivity hostActivity) {
        this.host = hostActivity;
    }

    @Override
    // android.view.View.OnSystemUiVisibilityChangeListener
    public final void onSystemUiVisibilityChange(int i) {
        FullscreenActivity activity = this.host;
        h_2.e(activity, "this$0");
        activity.getWindow().addFlags(1024);
        activity.getWindow().addFlags(134217728);
        activity.getWindow().getDecorView().setSystemUiVisibility(4098);
    }
}

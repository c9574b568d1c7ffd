/*
 * Click listener that closes the remote URL activity by calling finish on it, whichever view was
 * clicked.
 */
package app.lesson.ui;

import android.app.Activity;
import android.view.View;

import com.quavovia.kids.ui.LdRemoteUrlActivity;

public final class CloseRemoteUrlListener implements View.OnClickListener {
    public final LdRemoteUrlActivity activity;

    public CloseRemoteUrlListener(LdRemoteUrlActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        activity.finish();
    }
}

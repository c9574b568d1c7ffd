/*
 * Click listener that closes the parent login confirmation activity by calling finish on it,
 * whichever view was clicked.
 */
package app.lesson.ui;

import android.app.Activity;
import android.view.View;

import com.quavovia.kids.ui.LdLoginConfirmParentActivity;

public final class CloseParentLoginListener implements View.OnClickListener {
    public final LdLoginConfirmParentActivity activity;

    public CloseParentLoginListener(LdLoginConfirmParentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        activity.finish();
    }
}

/*
 * Closes the left-menu activity it was built with when clicked, whichever view fired the click.
 */
package app.lesson.ui;

import android.view.View;

import com.quavovia.kids.ui.LdLeftMenuActivity;

public final class CloseActivityClickListener implements View.OnClickListener {
    public final LdLeftMenuActivity activity;

    public CloseActivityClickListener(LdLeftMenuActivity ldLeftMenuActivity) {
        this.activity = ldLeftMenuActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}

/*
 * Left menu handler that opens LdManagerProfileActivity with an explicit intent. The menu activity
 * is not finished, so it stays beneath the new screen.
 */
package app.lesson.ui;

import android.content.Intent;
import android.view.View;

import com.quavovia.kids.ui.LdLeftMenuActivity;
import com.quavovia.kids.ui.LdManagerProfileActivity;

public final class LeftMenuProfileClickListener implements View.OnClickListener {
    public final LdLeftMenuActivity $activity;

    public LeftMenuProfileClickListener(final LdLeftMenuActivity ldLeftMenuActivity) {
        this.$activity = ldLeftMenuActivity;
    }

    @Override
    public final void onClick(final View view) {
        $activity.startActivity(new Intent($activity, LdManagerProfileActivity.class));
    }
}

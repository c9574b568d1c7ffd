/*
 * Opens LdFeedbackActivity from the left-menu activity when the attached view is clicked, using
 * the activity as both the launching context and the source of the explicit Intent.
 */
package app.lesson.ui;

import android.content.Intent;
import android.view.View;

import com.quavovia.kids.ui.LdFeedbackActivity;
import com.quavovia.kids.ui.LdLeftMenuActivity;

public final class FeedbackClickListener implements View.OnClickListener {

    public final LdLeftMenuActivity activity;

    public FeedbackClickListener(LdLeftMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LdLeftMenuActivity ldLeftMenuActivity = activity;
        // Started without flags or extras.
        ldLeftMenuActivity.startActivity(new Intent(ldLeftMenuActivity,LdFeedbackActivity.class));
    }
}

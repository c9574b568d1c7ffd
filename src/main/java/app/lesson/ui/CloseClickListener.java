/*
 * Closes the feedback screen when the bound view is clicked, by finishing the activity captured at
 * construction. The clicked view itself is not used.
 */
package app.lesson.ui;

import android.view.View;

import com.quavovia.kids.ui.LdFeedbackActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CloseClickListener implements View.OnClickListener {
    public final LdFeedbackActivity activity;

    public CloseClickListener(LdFeedbackActivity ldFeedbackActivity) {
        this.activity = ldFeedbackActivity;
    }

    @Override
    public final void onClick(View view) {
        LdFeedbackActivity ldFeedbackActivity = this.activity;
        Intrinsics.checkNotNullParameter(ldFeedbackActivity, "this$0");
        ldFeedbackActivity.finish();
    }
}

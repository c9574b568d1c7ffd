/*
 * Click listener for the profile-editing activity it was built with. Any click on the view it is
 * attached to calls finish on that activity, and the clicked view itself is ignored.
 */
package app.lesson.ui;

import android.view.View;

import com.quavovia.kids.ui.LdEditProfileActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityCloseListener implements View.OnClickListener {
    public final LdEditProfileActivity activity;

    public ActivityCloseListener(LdEditProfileActivity act) {
        this.activity = act;
    }

    @Override
    // android.view.View.OnClickListener
    public final void onClick(View view) {
        LdEditProfileActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }
}

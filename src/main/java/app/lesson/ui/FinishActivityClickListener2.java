/*
 * Closes the sign-up activity when the view it is attached to is clicked; the activity reference
 * is the only state it keeps.
 */
package app.lesson.ui;

import android.app.Activity;
import android.view.View;

import com.quavovia.kids.ui.LdSignUpActivityActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FinishActivityClickListener2 implements View.OnClickListener {
    public final LdSignUpActivityActivity activity;

    @Override
    public final void onClick(View it) {
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // finish() ends the activity, and the clicked view itself is never read.
        activity.finish();
    }

    public FinishActivityClickListener2(LdSignUpActivityActivity activity) {
        this.activity = activity;
    }
}

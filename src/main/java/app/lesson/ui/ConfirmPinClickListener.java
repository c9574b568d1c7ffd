/*
 * Opens the PIN confirmation screen when the bound view is clicked. The main activity stays on the
 * back stack, since no intent flags or finish call are used.
 */
package app.lesson.ui;

import android.content.Intent;
import android.view.View;

import com.quavovia.kids.ui.LdConfirmPinActivity;
import com.quavovia.kids.ui.LdMainActivity;

public final class ConfirmPinClickListener implements View.OnClickListener
{
    public final LdMainActivity activity;

    @Override
    public final void onClick(View v)
    {
        LdMainActivity activity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.startActivity(new Intent(activity, LdConfirmPinActivity.class));
    }

    public ConfirmPinClickListener(LdMainActivity activity)
    {
        this.activity = activity;
    }
}

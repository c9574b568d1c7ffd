package app.lesson.ui;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler that dismisses the dialog held by the subscription fragment. When that field is
 * null, the click does nothing.
 */
public final class DismissDialogClickListener implements View.OnClickListener {
    public final SubscriptionFragment owner;

    @Override
    public final void onClick(View it) {
        SubscriptionFragment fragment = this.owner;
        int requestNone = SubscriptionFragment.REQUEST_NONE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Dialog dialog = fragment.x;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public DismissDialogClickListener(SubscriptionFragment owner) {
        this.owner = owner;
    }
}

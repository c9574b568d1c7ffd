/*
 * Closes the owning dialog fragment's dialog when the view is clicked.
 */
package app.lesson.ui;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final BaseDialogFragment owner;

    @Override
    public final void onClick(View it) {
        BaseDialogFragment fragment = this.owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Dialog dialog = fragment.getDialog();
        // getDialog() is null when the fragment shows no dialog, and in that case the click does
        // nothing.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public DismissDialogClickListener(BaseDialogFragment owner) {
        this.owner = owner;
    }
}

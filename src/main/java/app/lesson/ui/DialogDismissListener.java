/*
 * Click handler that dismisses the dialog of the given BaseDialogFragment, and does nothing when
 * getDialog returns null.
 */
package app.lesson.ui;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final BaseDialogFragment fragment;

    public DialogDismissListener(BaseDialogFragment baseDialogFragment) {
        this.fragment = baseDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BaseDialogFragment baseDialogFragment = this.fragment;
        Dialog dialog = baseDialogFragment.getDialog();
        // Without this check, a click that arrives while the fragment has no dialog would throw.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}

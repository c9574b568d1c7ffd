/*
 * Closes a BaseDialogFragment's wait dialog when a stream fails. It calls dismissWaitDialog first,
 * then dismisses the waitDialog field directly if it is still set.
 */
package app.lesson.ui;

import android.app.Dialog;
import io.reactivex.functions.Consumer;

/**
 * Error consumer for BaseDialogFragment which dismisses the wait dialog on error
 */
public final class ErrorDismissConsumer implements Consumer {
    public final BaseDialogFragment fragment;

    public ErrorDismissConsumer(BaseDialogFragment dialogFragment) {
        this.fragment = dialogFragment;
    }

    @Override
    public final void accept(Object errorObj) {
        BaseDialogFragment owner = this.fragment;
        owner.dismissWaitDialog();
        Dialog dialog = owner.waitDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}

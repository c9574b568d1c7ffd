package app.lesson.ui;

import android.app.Dialog;

import h.m.c.h_2;

/**
 * Reacts to a billing status. The wait dialog is always dismissed, and on true the dialog x is
 * closed as well.
 */
public final class BillingStatusConsumer implements f.c.o.b_2 {
    public final BaseDialogFragment fragment;

    public BillingStatusConsumer(BaseDialogFragment baseDialogFragment) {
        this.fragment = baseDialogFragment;
    }

    @Override
    public final void d(Object obj) {
        BaseDialogFragment baseDialogFragment = this.fragment;
        Boolean bool = (Boolean) obj;
        int requestNone = BaseDialogFragment.REQUEST_NONE;
        h_2.e(baseDialogFragment, "this$0");
        h_2.d(bool, "status");
        if (bool.booleanValue()) {
            baseDialogFragment.dismissWaitDialog();
            // x may be null, and then only the wait dialog is dismissed.
            Dialog dialog = baseDialogFragment.x;
            if (dialog != null) {
                dialog.dismiss();
                return;
            }
            return;
        }
        baseDialogFragment.dismissWaitDialog();
    }
}

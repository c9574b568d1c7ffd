package app.lesson.ui;

import android.app.Dialog;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

/**
 * Reacts to a billing status. The wait dialog is always dismissed, and on true the dialog from
 * getDialog() is closed as well.
 */
public final class BillingStatusConsumer implements Consumer {
    public final BaseDialogFragment fragment;

    public BillingStatusConsumer(BaseDialogFragment baseDialogFragment) {
        this.fragment = baseDialogFragment;
    }

    @Override
    public final void accept(Object obj) {
        BaseDialogFragment baseDialogFragment = this.fragment;
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(baseDialogFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(bool, "status");
        if (bool.booleanValue()) {
            baseDialogFragment.dismissWaitDialog();
            // getDialog() may return null, and then only the wait dialog is dismissed.
            Dialog dialog = baseDialogFragment.getDialog();
            if (dialog != null) {
                dialog.dismiss();
                return;
            }
            return;
        }
        baseDialogFragment.dismissWaitDialog();
    }
}

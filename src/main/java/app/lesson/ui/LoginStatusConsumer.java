/*
 * Acts on a Boolean status delivered to a BaseDialogFragment by closing its wait dialog or going
 * on to the purchase check.
 */
package app.lesson.ui;

import android.app.Dialog;

import com.quavovia.kids.LingoSkillApplication;
import io.reactivex.functions.Consumer;

/**
 * Status consumer for BaseDialogFragment that dismisses the wait dialog or goes on depending on the status and login state
 */
public final class LoginStatusConsumer implements Consumer {
    public final BaseDialogFragment owner;

    public LoginStatusConsumer(BaseDialogFragment dialogFragment) {
        this.owner = dialogFragment;
    }

    @Override
    public final void accept(Object statusObj) {
        BaseDialogFragment owner = this.owner;
        // The value is unboxed directly, so the stream must emit a non-null Boolean.
        Boolean status = (Boolean) statusObj;
        // If true and the user is not logged in, the dialog is closed both through
        // dismissWaitDialog and directly. If true and logged in, only checkPurchaseStatus is
        // called and the dialog is left open. If false, only dismissWaitDialog runs.
        if (status.booleanValue()) {
            if (LingoSkillApplication.getEnvInstance().isUnloginUser()) {
                owner.dismissWaitDialog();
                Dialog dialog = owner.waitDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
            } else {
                owner.checkPurchaseStatus();
            }
        } else {
            owner.dismissWaitDialog();
        }
    }
}

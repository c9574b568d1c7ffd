package app.lesson.ui;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;
import com.ideerkids.R;
import com.quavovia.kids.ui.LdLeftMenuActivity;

/**
 * The left menu's log-out row: asks first; the confirm button runs LeftMenuAction, which backs the
 * progress up and then logs out. Cancel only closes the dialog.
 */
public final class LeftMenuClickListener implements View.OnClickListener {
    public final LdLeftMenuActivity activity;

    public LeftMenuClickListener(LdLeftMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LdLeftMenuActivity activity = this.activity;
        MaterialDialog dialog = new MaterialDialog(activity, ModalDialog.INSTANCE);
        dialog.message(R.string.left_menu_logout_confirm, null, null);
        dialog.positiveButton(R.string.confirm, null, new LeftMenuAction(activity));
        dialog.negativeButton(R.string.cancel, null, null);
        activity.setSecondaryDialog(dialog);
        dialog.show();
    }
}

/*
 * Settings click listener that asks for confirmation before erasing the cache. It shows a modal
 * MaterialDialog with a warning title and message, a confirm button wired to SettingLoadFunction
 * for the activity, and a cancel button.
 */
package app.lesson.ui;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.ModalDialog;
import com.ideerkids.R;
import com.quavovia.kids.ui.LdSettingActivity;

public final class EraseCacheClickListener implements View.OnClickListener {
    public final LdSettingActivity activity;

    public EraseCacheClickListener(LdSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LdSettingActivity activity = this.activity;
        MaterialDialog dialog = new MaterialDialog(activity, ModalDialog.INSTANCE);
        dialog.title(R.string.warnings, null);
        dialog.message(R.string.erase_cache_warn, null, null);
        // Cancel has no callback, so only confirming reaches SettingLoadFunction.
        dialog.positiveButton(R.string.confirm, null, new SettingLoadFunction(activity));
        dialog.negativeButton(R.string.cancel, null, null);
        dialog.show();
    }
}

package app.lesson.ui;

import android.view.View;

import com.ideerkids.R;
import com.quavovia.kids.ui.LdSettingActivity;

/**
 * Asks for confirmation before erasing the cache.
 */
public final class EraseCacheClickListener implements View.OnClickListener {
    public final LdSettingActivity activity;

    public EraseCacheClickListener(LdSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LdSettingActivity activity = this.activity;
        b.a.a.e_2 dialog = new b.a.a.e_2(activity, b.a.a.a.a);
        b.a.a.e_2.g(dialog, R.string.warnings, null, 2);
        b.a.a.e_2.c(dialog, R.string.erase_cache_warn, null, null, 6);
        // SettingLoadFunction is attached to the confirm button. Cancel has no handler.
        b.a.a.e_2.e(dialog, R.string.confirm, null, new SettingLoadFunction(activity), 2);
        b.a.a.e_2.d(dialog, R.string.cancel, null, null, 6);
        dialog.show();
    }
}

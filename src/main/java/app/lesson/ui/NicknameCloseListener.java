package app.lesson.ui;

import android.view.View;

import com.quavovia.kids.ui.LdEditNicknameActivity;

/**
 * Closes the nickname screen without a result, leaving the profile as it was.
 */
public final class NicknameCloseListener implements View.OnClickListener {
    public final LdEditNicknameActivity activity;

    public NicknameCloseListener(LdEditNicknameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}

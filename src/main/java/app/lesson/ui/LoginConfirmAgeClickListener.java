/*
 * Login screen handler that opens LdLoginConfirmAgeActivity with an explicit intent and no extras.
 * The login activity is not finished and stays beneath it.
 */
package app.lesson.ui;

import android.content.Intent;
import android.view.View;

import com.quavovia.kids.ui.LdLoginActivity;
import com.quavovia.kids.ui.LdLoginConfirmAgeActivity;

public final class LoginConfirmAgeClickListener implements View.OnClickListener {
    public final LdLoginActivity $activity;

    public LoginConfirmAgeClickListener(final LdLoginActivity ldLoginActivity) {
        this.$activity = ldLoginActivity;
    }

    @Override
    public final void onClick(final View view) {
        $activity.startActivity(new Intent($activity, LdLoginConfirmAgeActivity.class));
    }
}

/*
 * Close button of the age confirmation screen: a click finishes LdLoginConfirmAgeActivity without
 * setting a result.
 */
package app.lesson.ui;

import android.view.View;

import com.quavovia.kids.ui.LdLoginConfirmAgeActivity;

public final class LoginConfirmAgeCloseClickListener implements View.OnClickListener {
    public final LdLoginConfirmAgeActivity $activity;

    public LoginConfirmAgeCloseClickListener(final LdLoginConfirmAgeActivity ldLoginConfirmAgeActivity) {
        this.$activity = ldLoginConfirmAgeActivity;
    }

    @Override
    public final void onClick(final View view) {
        $activity.finish();
    }
}

/*
 * Finishes its LdLoginActivity on any click; the clicked view is ignored.
 */
package app.lesson.ui;

import android.app.Activity;
import android.view.View;

import com.quavovia.kids.ui.LdLoginActivity;

public final class LoginCancelClickListener implements View.OnClickListener {
    public final LdLoginActivity activity;

    public LoginCancelClickListener(LdLoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        Activity owner = this.activity;
        owner.finish();
    }
}

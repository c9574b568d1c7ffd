package app.lesson.ui;

import android.app.Activity;
import android.content.Intent;

import com.quavovia.kids.ui.LdLoginActivity;
import com.quavovia.kids.ui.LdMainActivity;

/**
 * Observer for LdLoginActivity that opens LdMainActivity in a fresh task once the observed work succeeds or fails
 */
public final class LoginStateObserver implements d.q.u {
    public final LdLoginActivity activity;

    public LoginStateObserver(LdLoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    /**
     * Acts only on SUCCEEDED and FAILED, and both open the main screen the same way. A null value
     * or any other state leaves the login screen showing.
     */
    @Override
    public final void a(Object workInfoObj) {
        Activity owner = this.activity;
        d.e0.q info = (d.e0.q) workInfoObj;
        if (info != null) {
            d.e0.q.a state = info.b_4;
            if (state == d.e0.q.a.SUCCEEDED) {
                // CLEAR_TASK with NEW_TASK empties the current task, so back from the main screen
                // cannot reach login.
                Intent intent = new Intent(owner, LdMainActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                owner.startActivity(intent);
            } else if (state == d.e0.q.a.FAILED) {
                Intent intent = new Intent(owner, LdMainActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                owner.startActivity(intent);
            }
        }
    }
}

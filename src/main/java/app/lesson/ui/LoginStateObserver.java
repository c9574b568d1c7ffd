/*
 * Watches WorkInfo updates for LdLoginActivity. Once the work ends, it starts LdMainActivity with
 * CLEAR_TASK and NEW_TASK, which removes the login screen and everything below it from the back
 * stack.
 */
package app.lesson.ui;

import android.app.Activity;
import android.content.Intent;

import com.quavovia.kids.ui.LdLoginActivity;
import com.quavovia.kids.ui.LdMainActivity;
import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

/**
 * Observer for LdLoginActivity that opens LdMainActivity in a fresh task once the observed work succeeds or fails
 */
public final class LoginStateObserver implements Observer {
    public final LdLoginActivity activity;

    public LoginStateObserver(LdLoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onChanged(Object workInfoObj) {
        Activity owner = this.activity;
        WorkInfo info = (WorkInfo) workInfoObj;
        // Null updates and every other state, such as ENQUEUED, RUNNING, BLOCKED or CANCELLED, are
        // ignored, so nothing happens until the work has finished.
        if (info != null) {
            WorkInfo.State state = info.getState();
            // Both branches build the same intent, so success and failure both lead to the main
            // screen.
            if (state == WorkInfo.State.SUCCEEDED) {
                Intent intent = new Intent(owner, LdMainActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                owner.startActivity(intent);
            } else if (state == WorkInfo.State.FAILED) {
                Intent intent = new Intent(owner, LdMainActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                owner.startActivity(intent);
            }
        }
    }
}

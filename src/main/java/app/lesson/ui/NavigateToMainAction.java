/*
 * Rx action that leaves the left-menu activity for LdMainActivity. The flags remove the current
 * task's activities and make the main activity the root of a new task.
 */
package app.lesson.ui;

import android.app.Activity;
import android.content.Intent;

import com.quavovia.kids.ui.LdLeftMenuActivity;
import com.quavovia.kids.ui.LdMainActivity;

public final class NavigateToMainAction implements io.reactivex.functions.Action {
    public final LdLeftMenuActivity activity;

    public NavigateToMainAction(LdLeftMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Activity activity = this.activity;
        // FLAG_ACTIVITY_CLEAR_TASK | FLAG_ACTIVITY_NEW_TASK
        Intent intent = new Intent(activity, LdMainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
}

/*
 * Login entry of the left menu. A user the environment reports as not logged in is sent to
 * LdLoginActivity. Any other user gets a wait dialog and a sync started with false.
 */
package app.lesson.ui;

import android.content.Intent;
import android.view.View;

import com.quavovia.kids.LingoSkillApplication;
import com.quavovia.kids.ui.LdLeftMenuActivity;
import com.quavovia.kids.ui.LdLoginActivity;

public final class LeftMenuLoginClickListener implements View.OnClickListener {
    public final LdLeftMenuActivity $activity;

    public LeftMenuLoginClickListener(final LdLeftMenuActivity ldLeftMenuActivity) {
        this.$activity = ldLeftMenuActivity;
    }


    @Override
    public final void onClick(View view) {
        LdLeftMenuActivity this$0 = this.$activity;
        if (LingoSkillApplication.getEnvInstance().isUnloginUser()) {
            Intent intent = new Intent(this$0, LdLoginActivity.class);
            this$0.startActivity(intent);
        } else {
            // The dialog is shown before startSyncWork is called, so it is already on screen when
            // the sync begins.
            this$0.showWaitDialog();
            this$0.startSyncWork(false);
        }
    }
}

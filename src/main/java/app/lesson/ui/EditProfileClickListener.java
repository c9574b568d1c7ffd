package app.lesson.ui;

import android.content.Intent;
import android.view.View;

import com.quavovia.kids.object.LdProfile;
import com.quavovia.kids.ui.LdEditProfileActivity;
import com.quavovia.kids.ui.LdManagerProfileActivity;

import h.m.c.h_2;

/**
 * Opens the profile editor for one profile, and the result goes back to the manager screen.
 */
public final class EditProfileClickListener implements View.OnClickListener {
    public final LdManagerProfileActivity activity;

    public EditProfileClickListener(LdManagerProfileActivity ldManagerProfileActivity, LdProfile ldProfile) {
        this.activity = ldManagerProfileActivity;
        this.profile = ldProfile;
    }

    public final LdProfile profile;

    @Override
    public final void onClick(View view) {
        LdManagerProfileActivity ldManagerProfileActivity = this.activity;
        LdProfile ldProfile = this.profile;
        int defaultPos = LdManagerProfileActivity.DEFAULT_POS;
        h_2.e(ldManagerProfileActivity, "this$0");
        h_2.e(ldProfile, "$ldProfile");
        d.a.e.c_2<Intent> launcher = ldManagerProfileActivity.profileResultLauncher;
        h_2.e(ldManagerProfileActivity, "context");
        h_2.e(ldProfile, "ldProfile");
        Intent intent = new Intent(ldManagerProfileActivity, LdEditProfileActivity.class);
        // The editor must read the profile under this same "extra_object" key.
        intent.putExtra("extra_object", ldProfile);
        // Launching through the activity's result launcher sends the editor's result back to that
        // activity.
        launcher.a(intent, null);
    }
}

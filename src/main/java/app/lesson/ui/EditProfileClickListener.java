/*
 * On click, opens the profile editor for one profile through the managing activity's result
 * launcher, so the activity receives the outcome when the editor returns. The activity and the
 * profile are fixed at construction.
 */
package app.lesson.ui;

import android.content.Intent;
import android.view.View;

import com.quavovia.kids.object.LdProfile;
import com.quavovia.kids.ui.LdEditProfileActivity;
import com.quavovia.kids.ui.LdManagerProfileActivity;

import kotlin.jvm.internal.Intrinsics;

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
        Intrinsics.checkNotNullParameter(ldManagerProfileActivity, "this$0");
        Intrinsics.checkNotNullParameter(ldProfile, "$ldProfile");
        androidx.activity.result.ActivityResultLauncher<Intent> launcher = ldManagerProfileActivity.getProfileResultLauncher();
        Intrinsics.checkNotNullParameter(ldManagerProfileActivity, "context");
        Intrinsics.checkNotNullParameter(ldProfile, "ldProfile");
        // The profile travels under the key extra_object, so the editor has to read it back with
        // that same key. This putExtra overload requires the profile type to be Parcelable or
        // Serializable.
        Intent intent = new Intent(ldManagerProfileActivity, LdEditProfileActivity.class);
        intent.putExtra("extra_object", ldProfile);
        launcher.launch(intent, null);
    }
}

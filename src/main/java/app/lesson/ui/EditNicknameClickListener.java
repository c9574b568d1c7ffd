/*
 * Click handler on the edit-profile screen that opens the nickname editor for the activity's
 * current profile. It builds an Intent for LdEditNicknameActivity that carries the profile under
 * "extra_object" and true under "extra_boolean", then starts it through the activity's result
 * launcher. ProfileResultCallback reads a profile back from the same "extra_object" key.
 */
package app.lesson.ui;

import android.content.Intent;
import android.view.View;

import com.quavovia.kids.object.LdProfile;
import com.quavovia.kids.ui.LdEditNicknameActivity;
import com.quavovia.kids.ui.LdEditProfileActivity;

public final class EditNicknameClickListener implements View.OnClickListener {

    public final LdEditProfileActivity activity;

    @Override
    public final void onClick(View view) {
        LdEditProfileActivity this$0 = activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        androidx.activity.result.ActivityResultLauncher<Intent> resultLauncher = this$0.getResultLauncher();
        LdProfile ldProfile = this$0.ldProfile;
        // ldProfile must be set before this click; if it is still null, the click throws an
        // uninitialized-property exception and no screen is launched.
        if (ldProfile == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("ldProfile");
            throw null;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ldProfile, "ldProfile");
        Intent intent = new Intent(this$0, LdEditNicknameActivity.class);
        intent.putExtra("extra_object", ldProfile);
        intent.putExtra("extra_boolean", true);
        // Launching through the activity's ActivityResultLauncher instead of startActivity routes
        // the editor's result to the callback registered with that launcher.
        resultLauncher.launch(intent, null);
    }

    public EditNicknameClickListener(LdEditProfileActivity activity) {
        super();
        this.activity = activity;
    }
}

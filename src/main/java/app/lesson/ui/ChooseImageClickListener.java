/*
 * Handles a click in the profile editor by opening LdChooseImageActivity for the editor's current
 * profile. It starts that activity through the editor's own result launcher, so the picker's
 * result comes back through the callback registered with that launcher.
 */
package app.lesson.ui;

import android.content.Intent;
import android.view.View;

import com.quavovia.kids.object.LdProfile;
import com.quavovia.kids.ui.LdChooseImageActivity;
import com.quavovia.kids.ui.LdEditProfileActivity;

public final class ChooseImageClickListener implements View.OnClickListener
{
    public final LdEditProfileActivity activity;

    @Override
    public final void onClick(View v)
    {
        LdEditProfileActivity activity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        androidx.activity.result.ActivityResultLauncher<Intent> resultLauncher = activity.getResultLauncher();
        LdProfile ldProfile = activity.ldProfile;
        // ldProfile must be set before the click. If it is still null, the click throws an
        // uninitialized-property exception and nothing is launched.
        if (ldProfile == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("ldProfile");
            throw null;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ldProfile, "ldProfile");
        Intent intent = new Intent(activity, LdChooseImageActivity.class);
        intent.putExtra("extra_object", ldProfile);
        // Both extras use plain string keys, so a rename here must be matched wherever the
        // receiving activity reads them.
        intent.putExtra("extra_boolean", true);
        // Passing null options means the default launch settings are used.
        resultLauncher.launch(intent, null);
    }

    public ChooseImageClickListener(LdEditProfileActivity activity)
    {
        this.activity = activity;
    }
}

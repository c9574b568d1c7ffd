/*
 * Saves the trimmed nickname from the edit field into the activity's profile. Depending on the
 * activity's extraFlag, it then either returns the profile to the caller as the activity result or
 * opens the image chooser with it. The profile is a late-initialised property and must be set
 * before a click arrives.
 */
package app.lesson.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.ideerkids.R;
import com.quavovia.kids.object.LdProfile;
import com.quavovia.kids.ui.LdChooseImageActivity;
import com.quavovia.kids.ui.LdEditNicknameActivity;

public final class NicknameSaveClickListener implements View.OnClickListener {
    public final LdEditNicknameActivity activity;

    @Override
    public final void onClick(View view) {
        LdEditNicknameActivity activity = this.activity;
        LdEditNicknameActivity.Companion companion = LdEditNicknameActivity.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        LdProfile profile = activity.ldProfile;
        if (profile == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("ldProfile");
            throw null;
        }
        // String.valueOf turns null text into "null", and trim removes surrounding whitespace, so
        // "  star " is saved as "star".
        profile.setName(kotlin.text.StringsKt.trim((CharSequence) String.valueOf(((AppCompatEditText) activity.findViewById(R.id.edit_nickname)).getText())).toString());
        if (activity.extraFlag) {
            // Return the edited profile to the caller.
            activity.setIntent(new Intent());
            // A fresh Intent replaces the one that started the activity, so only extra_object is
            // returned to the caller.
            Intent intent = activity.getIntent();
            LdProfile profile1 = activity.ldProfile;
            if (profile1 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("ldProfile");
                throw null;
            }
            intent.putExtra("extra_object", profile1);
            activity.setResult(Activity.RESULT_OK, activity.getIntent());
            activity.finish();
        } else {
            LdProfile profile1 = activity.ldProfile;
            if (profile1 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("ldProfile");
                throw null;
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "context");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profile1, "ldProfile");
            Intent intent = new Intent(activity, LdChooseImageActivity.class);
            intent.putExtra("extra_object", profile1);
            // extra_boolean is passed to the chooser as false, and this activity is not finished,
            // so it stays open underneath the chooser.
            intent.putExtra("extra_boolean", false);
            activity.startActivity(intent);
        }
    }

    public NicknameSaveClickListener(LdEditNicknameActivity activity) {
        this.activity = activity;
    }
}

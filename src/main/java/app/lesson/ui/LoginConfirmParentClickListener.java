package app.lesson.ui;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.quavovia.kids.object.LawInfo;
import com.quavovia.kids.ui.LdLoginConfirmParentActivity;
import com.quavovia.kids.ui.LdSignUpActivityActivity;

import com.ideerkids.R;

import kotlin.text.StringsKt;

/**
 * Next on the parent details screen: adds the guardian's email and name to the LawInfo the age
 * gate made, then opens sign-up with it, as the age gate does for a child of age.
 */
public final class LoginConfirmParentClickListener implements View.OnClickListener {
    public final LdLoginConfirmParentActivity activity;

    public LoginConfirmParentClickListener(LdLoginConfirmParentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LdLoginConfirmParentActivity activity = this.activity;
        LawInfo lawInfo = activity.lawInfo != null ? activity.lawInfo : new LawInfo();
        lawInfo.setLawGuardianEmail(StringsKt.trim(String.valueOf(((AppCompatEditText) activity.findViewById(R.id.edit_parent_email)).getText())).toString());
        lawInfo.setLawGuardianName(StringsKt.trim(String.valueOf(((AppCompatEditText) activity.findViewById(R.id.edit_parent_name)).getText())).toString());
        Intent intent = new Intent(activity, LdSignUpActivityActivity.class);
        intent.putExtra("extra_object", lawInfo);
        activity.startActivity(intent);
    }
}

/*
 * Checks the age typed on the age-confirmation screen and sends the user on to the next screen.
 * Nothing happens until a region has been picked, meaning selectedIndex is not -1. The trimmed
 * text of edit_age is then parsed, and text that does not parse or an age outside 0 to 200 puts an
 * error on the field and stops. Otherwise a LawInfo holding the region label and the age is passed
 * as "extra_object" to the parent-confirmation screen when the age is below selectedAge, and to
 * the sign-up screen when it is not.
 */
package app.lesson.ui;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.ideerkids.R;
import com.quavovia.kids.object.LawInfo;
import com.quavovia.kids.ui.LdLoginConfirmAgeActivity;
import com.quavovia.kids.ui.LdLoginConfirmParentActivity;
import com.quavovia.kids.ui.LdSignUpActivityActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AgeConfirmClickListener implements View.OnClickListener {
    public final LdLoginConfirmAgeActivity activity;

    public AgeConfirmClickListener(LdLoginConfirmAgeActivity ldLoginConfirmAgeActivity) {
        this.activity = ldLoginConfirmAgeActivity;
    }

    @Override
    public final void onClick(View view) {
        Integer num;
        LdLoginConfirmAgeActivity ldLoginConfirmAgeActivity = this.activity;
        Intrinsics.checkNotNullParameter(ldLoginConfirmAgeActivity, "this$0");
        // With no region chosen (-1) the click does nothing, and no error appears on the field
        // either.
        if (ldLoginConfirmAgeActivity.selectedIndex != -1) {
            try {
                // The text is trimmed before parsing, so " 12 " parses as 12. An empty field or
                // "12a" throws NumberFormatException, and the catch turns that into a field error
                // and a null num.
                num = Integer.valueOf(StringsKt.trim(String.valueOf(((AppCompatEditText) ldLoginConfirmAgeActivity.findViewById(R.id.edit_age)).getText())).toString());
            } catch (Exception exception) {
                exception.printStackTrace();
                ((AppCompatEditText) ldLoginConfirmAgeActivity.findViewById(R.id.edit_age)).setError(ldLoginConfirmAgeActivity.getString(R.string.format_not_correct));
                num = null;
            }
            // A null num means the error is already showing, so the method ends quietly.
            if (num != null) {
                int intValue = num.intValue();
                // Both bounds are inclusive: 0 and 200 pass, while -1 and 201 show the format
                // error.
                if (intValue < 0 || intValue > 200) {
                    AppCompatEditText appCompatEditText = (AppCompatEditText) ldLoginConfirmAgeActivity.findViewById(R.id.edit_age);
                    appCompatEditText.setError(ldLoginConfirmAgeActivity.getString(R.string.format_not_correct));
                    return;
                }
                LawInfo lawInfo = new LawInfo();
                // Any index other than 0, 1 or 2 gives an empty region string.
                int regionIndex = ldLoginConfirmAgeActivity.selectedIndex;
                // Region index: 0 = EU, 1 = USA, 2 = others
                lawInfo.setLawRegin(regionIndex != 0 ? regionIndex != 1 ? regionIndex != 2 ? "" : "Others" : "USA" : "EU");
                lawInfo.setLawAge(num);
                // Example: with selectedAge 13, an age of 12 goes to parent confirmation and an
                // age of 13 goes straight to sign-up.
                if (intValue < ldLoginConfirmAgeActivity.selectedAge) {
                    Class<LdLoginConfirmParentActivity> cls = LdLoginConfirmParentActivity.class;
                    Intrinsics.checkNotNullParameter(ldLoginConfirmAgeActivity, "context");
                    Intrinsics.checkNotNullParameter(lawInfo, "lawInfo");
                    Intent intent = new Intent(ldLoginConfirmAgeActivity, cls);
                    intent.putExtra("extra_object", lawInfo);
                    // Only the parent-screen intent carries "extra_boolean", set to false here;
                    // the sign-up intent below has no such extra.
                    intent.putExtra("extra_boolean", false);
                    ldLoginConfirmAgeActivity.startActivity(intent);
                } else {
                    Class<LdSignUpActivityActivity> cls2 = LdSignUpActivityActivity.class;
                    Intrinsics.checkNotNullParameter(ldLoginConfirmAgeActivity, "context");
                    Intrinsics.checkNotNullParameter(lawInfo, "lawInfo");
                    Intent intent2 = new Intent(ldLoginConfirmAgeActivity, cls2);
                    intent2.putExtra("extra_object", lawInfo);
                    ldLoginConfirmAgeActivity.startActivity(intent2);
                }
            }
        }
    }
}

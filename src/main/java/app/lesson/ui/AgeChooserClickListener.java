package app.lesson.ui;

import android.content.Intent;
import android.view.View;

import com.quavovia.kids.ui.LdChooseAgeActivity;
import com.quavovia.kids.ui.LdEditProfileActivity;

/**
 * Opens LdChooseAgeActivity with the profile and a true flag through the activity's
 * resultLauncher, so the chosen age comes back to the editor.
 */
public final class AgeChooserClickListener implements View.OnClickListener {
    public final LdEditProfileActivity activity;

    public AgeChooserClickListener(LdEditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, LdChooseAgeActivity.class);
        intent.putExtra("extra_object", activity.ldProfile);
        intent.putExtra("extra_boolean", true);
        activity.getResultLauncher().launch(intent);
    }
}

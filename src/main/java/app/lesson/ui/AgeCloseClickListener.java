package app.lesson.ui;

import android.view.View;

import com.quavovia.kids.ui.LdChooseAgeActivity;

/**
 * A click listener that closes the age selection screen.
 */
public final class AgeCloseClickListener implements View.OnClickListener {
    public final LdChooseAgeActivity activity;

    public AgeCloseClickListener(LdChooseAgeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // This finishes without setting a result, so a caller waiting for one gets
        // RESULT_CANCELED.
        activity.finish();
    }
}

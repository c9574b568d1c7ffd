package app.lesson.ui;

import android.view.View;

import com.quavovia.kids.ui.LdFindPasswordActivity;

/**
 * A click listener that closes the find password screen.
 */
public final class FindPasswordBackListener implements View.OnClickListener {
    public final LdFindPasswordActivity activity;

    public FindPasswordBackListener(LdFindPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // This finishes without setting a result, so a caller expecting one gets RESULT_CANCELED.
        activity.finish();
    }
}

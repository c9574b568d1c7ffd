package app.lesson.ui;

import android.view.View;

import com.quavovia.kids.ui.LdTestFinishActivity;

/**
 * A click listener that closes the test finish screen.
 */
public final class TestFinishCloseListener implements View.OnClickListener {
    public final LdTestFinishActivity activity;
    
    public TestFinishCloseListener(LdTestFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // This finishes without a result, so a caller expecting one receives RESULT_CANCELED.
        activity.finish();
    }
}

/*
 * Closes its LdChooseImageActivity with finish on any click; the clicked view is not read.
 */
package app.lesson.ui;

import android.app.Activity;
import android.view.View;

import com.quavovia.kids.ui.LdChooseImageActivity;

public final class FinishClickListener implements View.OnClickListener {
    public final LdChooseImageActivity activity;

    public FinishClickListener(LdChooseImageActivity chooseImageActivity) {
        this.activity = chooseImageActivity;
    }

    @Override
    public final void onClick(View view) {
        Activity owner = this.activity;
        owner.finish();
    }
}

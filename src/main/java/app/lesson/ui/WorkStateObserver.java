/*
 * Watches a WorkInfo and calls the activity's logOut with the stored flag once the work reaches
 * SUCCEEDED or FAILED. A null WorkInfo and any other state do nothing.
 */
package app.lesson.ui;

import com.quavovia.kids.ui.LdLeftMenuActivity;

// Calls logOut once the observed work has succeeded or failed
public final class WorkStateObserver implements androidx.lifecycle.Observer {
    public final LdLeftMenuActivity activity;
    public final boolean flag;

    public WorkStateObserver(LdLeftMenuActivity activity, boolean flag) {
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public final void onChanged(Object obj) {
        LdLeftMenuActivity activity = this.activity;
        boolean sure = this.flag;
        androidx.work.WorkInfo workInfo = (androidx.work.WorkInfo) obj;
        if (workInfo != null) {
            androidx.work.WorkInfo.State state = workInfo.getState();
            // Both outcomes make the same call with the same flag, so success or failure of the
            // work does not change what happens next.
            if (state == androidx.work.WorkInfo.State.SUCCEEDED) {
                activity.logOut(sure);
            } else if (state == androidx.work.WorkInfo.State.FAILED) {
                activity.logOut(sure);
            }
        }
    }
}

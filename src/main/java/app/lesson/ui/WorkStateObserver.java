package app.lesson.ui;

import com.quavovia.kids.ui.LdLeftMenuActivity;

// Calls logOut once the observed work has succeeded or failed
public final class WorkStateObserver implements d.q.u {
    public final LdLeftMenuActivity activity;
    public final boolean flag;

    public WorkStateObserver(LdLeftMenuActivity activity, boolean flag) {
        this.activity = activity;
        this.flag = flag;
    }

    /**
     * Both end states call logOut with the same flag. Null updates and every other state are
     * ignored.
     */
    @Override
    public final void a(Object obj) {
        LdLeftMenuActivity activity = this.activity;
        boolean sure = this.flag;
        d.e0.q workInfo = (d.e0.q) obj;
        int initialValue = LdLeftMenuActivity.INITIAL_VALUE;
        if (workInfo != null) {
            d.e0.q.a state = workInfo.b_4;
            if (state == d.e0.q.a.SUCCEEDED) {
                activity.logOut(sure);
            } else if (state == d.e0.q.a.FAILED) {
                activity.logOut(sure);
            }
        }
    }
}

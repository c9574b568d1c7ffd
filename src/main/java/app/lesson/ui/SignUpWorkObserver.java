package app.lesson.ui;

import android.app.Activity;
import android.content.Intent;

import com.quavovia.kids.ui.LdMainActivity;
import com.quavovia.kids.ui.LdSignUpActivityActivity;

/**
 * Watches the sign-up work updates and leaves this screen for LdMainActivity once the work has
 * ended.
 */
public final class SignUpWorkObserver implements d.q.u
{
    public final LdSignUpActivityActivity activity;

    @Override
    public final void a(Object o)
    {
        Activity activity = this.activity;
        d.e0.q workInfo = (d.e0.q) o;
        int zeroIndex = LdSignUpActivityActivity.zeroIndex;
        h.m.c.h_2.e(activity, "this$0");
        // A null update, or any state other than SUCCEEDED or FAILED, is ignored, so the user
        // stays here while the work is still pending or running.
        if (workInfo != null) {
            d.e0.q.a state = workInfo.b_4;
            if (state == d.e0.q.a.SUCCEEDED)
            {
                // The flags are FLAG_ACTIVITY_NEW_TASK with FLAG_ACTIVITY_CLEAR_TASK, so Back
                // cannot return to sign-up.
                Intent intent = new Intent(activity, LdMainActivity.class).setFlags(268468224);
                h.m.c.h_2.d(intent,
                        "Intent(\n                                this@LdSignUpActivityActivity,\n                                LdMainActivity::class.java\n                            ).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)");
                activity.startActivity(intent);
            }
            else if (state == d.e0.q.a.FAILED)
            {
                // Failure takes the same route as success, so the user is never left on this
                // screen.
                Intent intent = new Intent(activity, LdMainActivity.class).setFlags(268468224);
                h.m.c.h_2.d(intent,
                        "Intent(\n                                this@LdSignUpActivityActivity,\n                                LdMainActivity::class.java\n                            ).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)");
                activity.startActivity(intent);
            }
        }
    }

    public SignUpWorkObserver(LdSignUpActivityActivity activity)
    {
        this.activity = activity;
    }
}

/*
 * Watches WorkManager updates for a job and, once its state is SUCCEEDED or FAILED, opens
 * LdMainActivity as the root of a fresh task. This clears the sign-up activity and anything else
 * in the task. Null updates and every other state, such as ENQUEUED, RUNNING or CANCELLED, start
 * nothing, so the observer keeps waiting for the next update.
 */
package app.lesson.ui;

import android.app.Activity;
import android.content.Intent;

import com.quavovia.kids.ui.LdMainActivity;
import com.quavovia.kids.ui.LdSignUpActivityActivity;
import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;
import kotlin.jvm.internal.Intrinsics;

public final class SignUpWorkObserver implements Observer
{
    public final LdSignUpActivityActivity activity;

    @Override
    public final void onChanged(Object o)
    {
        Activity activity = this.activity;
        WorkInfo workInfo = (WorkInfo) o;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A null WorkInfo, as when no matching work is found, is skipped.
        if (workInfo != null) {
            WorkInfo.State state = workInfo.getState();
            if (state == WorkInfo.State.SUCCEEDED)
            {
                // FLAG_ACTIVITY_NEW_TASK combined with FLAG_ACTIVITY_CLEAR_TASK leaves
                // LdMainActivity alone in its task, so pressing back does not return to sign-up.
                Intent intent = new Intent(activity, LdMainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                Intrinsics.checkNotNullExpressionValue(intent,
                        "Intent(\n                                this@LdSignUpActivityActivity,\n                                LdMainActivity::class.java\n                            ).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)");
                activity.startActivity(intent);
            }
            else if (state == WorkInfo.State.FAILED)
            {
                Intent intent = new Intent(activity, LdMainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                Intrinsics.checkNotNullExpressionValue(intent,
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

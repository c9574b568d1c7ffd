/*
 * RxJava Action that records a purchase with the MembershipManager singleton. It passes the
 * purchase JSON object held since construction together with the fixed product key
 * "lifetime_membership" each time the Action runs.
 */
package app.lesson.ui;

import app.audio.MembershipManager;

import com.quavovia.kids.object.SubOriginalJson;
import io.reactivex.functions.Action;

public final class SaveLifetimeMembershipTask implements Action
{
    public final SubOriginalJson subOriginalJson;

    @Override
    public final void run()
    {
        SubOriginalJson subOriginalJson = this.subOriginalJson;
        MembershipManager.getInstance().recordPurchase(subOriginalJson, "lifetime_membership");
    }

    public SaveLifetimeMembershipTask(SubOriginalJson subOriginalJson)
    {
        this.subOriginalJson = subOriginalJson;
    }
}

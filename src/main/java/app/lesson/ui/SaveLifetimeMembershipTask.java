package app.lesson.ui;

import app.audio.MembershipManager;

import com.quavovia.kids.object.SubOriginalJson;

/**
 * Records subOriginalJson under the fixed key "lifetime_membership"; every run records it again.
 */
public final class SaveLifetimeMembershipTask implements f.c.o.a
{
    public final SubOriginalJson subOriginalJson;

    @Override
    public final void run()
    {
        SubOriginalJson subOriginalJson = this.subOriginalJson;
        int requestNone = SubscriptionFragment.REQUEST_NONE;
        MembershipManager.getInstance().recordPurchase(subOriginalJson, "lifetime_membership");
    }

    public SaveLifetimeMembershipTask(SubOriginalJson subOriginalJson)
    {
        this.subOriginalJson = subOriginalJson;
    }
}

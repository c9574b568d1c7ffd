/*
 * Callable that records the subscription given at construction in MembershipManager under the
 * fixed string "lifetime_membership" and returns Unit; the field is final and never reassigned.
 */
package app.data.parse;

import app.audio.MembershipManager;
import com.quavovia.kids.object.SubOriginalJson;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class LifetimeMembershipTask implements Callable {
    public final SubOriginalJson subscription;

    public LifetimeMembershipTask(SubOriginalJson subscription) {
        this.subscription = subscription;
    }

    @Override
    public final Object call() {
        MembershipManager.getInstance().recordPurchase(this.subscription, "lifetime_membership");
        return Unit.INSTANCE;
    }
}

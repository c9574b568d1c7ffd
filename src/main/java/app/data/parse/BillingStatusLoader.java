/*
 * Answers, each time it is called, whether the membership manager reports a local membership; one
 * shared instance serves every caller.
 */
package app.data.parse;

import app.audio.MembershipManager;

import java.util.concurrent.Callable;

public final class BillingStatusLoader implements Callable {
    public static final BillingStatusLoader INSTANCE = new BillingStatusLoader();

    @Override
    public final Object call() {
        return MembershipManager.getInstance().isLocalMember();
    }
}

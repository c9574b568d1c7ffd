/*
 * Singleton Callable that, on each call, returns the isMember result from the shared
 * MembershipManager instance.
 */
package app.data.parse;

import app.audio.MembershipManager;

import java.util.concurrent.Callable;

public final class UserStateLoaderAlt implements Callable {
    public static final UserStateLoaderAlt INSTANCE = new UserStateLoaderAlt();

    @Override
    public final Object call() {
        return MembershipManager.getInstance().isMember();
    }
}

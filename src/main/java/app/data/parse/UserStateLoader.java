/*
 * A singleton Callable that returns whatever the shared MembershipManager reports from isMember
 * when it is called.
 */
package app.data.parse;

import app.audio.MembershipManager;

import java.util.concurrent.Callable;

public final class UserStateLoader implements Callable {
    public static final UserStateLoader INSTANCE = new UserStateLoader();

    @Override
    public final Object call() {
        return MembershipManager.getInstance().isMember();
    }
}

/*
 * Each call of this singleton Callable reads the current isMember result from MembershipManager
 * and returns it.
 */
package app.data.parse;

import app.audio.MembershipManager;

import java.util.concurrent.Callable;

public final class UserStateLoaderB implements Callable {
    public static final UserStateLoaderB INSTANCE = new UserStateLoaderB();

    @Override
    public final Object call() {
        return MembershipManager.getInstance().isMember();
    }
}

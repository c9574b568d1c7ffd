/*
 * Reports whether the current user is a member, as a boxed Boolean from MembershipManager, each
 * time it is called; the shared INSTANCE holds no state.
 */
package app.lesson.ui;

import app.audio.MembershipManager;

import java.util.concurrent.Callable;

public final class DefaultPlayerCallable implements Callable {
    public static final DefaultPlayerCallable INSTANCE;

    @Override
    public final Object call() {
        MembershipManager manager = MembershipManager.getInstance();
        return manager.isMember();
    }

    static {
        DefaultPlayerCallable callable = new DefaultPlayerCallable();
        INSTANCE = callable;
    }
}

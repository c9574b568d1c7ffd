/*
 * Shared callable that returns the MembershipManager singleton's isMember result, boxed as the
 * callable's Object value.
 */
package app.lesson.ui;

import app.audio.MembershipManager;

import java.util.concurrent.Callable;

public final class MenuStateCallable implements Callable {
    public static final MenuStateCallable INSTANCE = new MenuStateCallable();

    @Override
    public final Object call() {
        return MembershipManager.getInstance().isMember();
    }
}

/*
 * A singleton Callable that clears everything held by the shared MembershipManager, then returns
 * Kotlin's Unit as its result.
 */
package app.data.parse;

import app.audio.MembershipManager;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class CacheClearTask implements Callable {
    public static final CacheClearTask INSTANCE = new CacheClearTask();

    @Override
    public final Object call() {
        MembershipManager.getInstance().clearAll();
        return Unit.INSTANCE;
    }
}

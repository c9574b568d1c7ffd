/*
 * A singleton RxJava Action whose run method does nothing at all.
 */
package app.data.parse;

import io.reactivex.functions.Action;

public final class NoOpRunnable implements Action {
    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    @Override
    public final void run() {
    }
}

/*
 * Calls MembershipManager when run and returns whether it reports the user as a local member; the
 * shared INSTANCE holds no state.
 */
package app.data.parse;

import app.audio.MembershipManager;

import java.util.concurrent.Callable;

public final class CacheLoadCallable implements Callable {
  public static final CacheLoadCallable INSTANCE = new CacheLoadCallable();

  @Override
  public final Object call() {
    return MembershipManager.getInstance().isLocalMember();
  }
}

/*
 * A second shared instance whose run method does nothing, used where an action is required.
 */
package app.data.parse;

public final class EmptyAction2 implements f.c.o.a {
  public static final EmptyAction2 INSTANCE = new EmptyAction2();

  @Override
  public final void run() {
  }
}

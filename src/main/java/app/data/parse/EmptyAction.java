/*
 * A shared instance whose run method does nothing, used where an action is required.
 */
package app.data.parse;

public final class EmptyAction implements f.c.o.a {
  public static final EmptyAction INSTANCE = new EmptyAction();

  @Override
  public final void run() {
  }
}

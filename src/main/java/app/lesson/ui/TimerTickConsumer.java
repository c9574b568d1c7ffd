/*
 * On each emission, resets the owner's playerHolder when one is present; the emitted value itself
 * is ignored.
 */
package app.lesson.ui;

import app.lesson.base.BasePlayerFragment;
import app.lesson.base.PlayerHolder;
import io.reactivex.functions.Consumer;

public final class TimerTickConsumer implements Consumer {
   public final TimerTestFragment owner;

   @Override
   public final void accept(Object value) {
      BasePlayerFragment fragment = owner;
      PlayerHolder playerHolder = fragment.playerHolder;
      // playerHolder may be null, in which case the reset is skipped.
      if (playerHolder != null) {
         playerHolder.reset();
      }
   }

   public TimerTickConsumer(TimerTestFragment owner) {
      this.owner = owner;
   }
}

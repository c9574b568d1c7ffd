/*
 * On each Rx tick, resets the word test fragment's PlayerHolder; the tick's value is never read.
 */
package app.lesson.ui;

import app.lesson.base.BasePlayerFragment;
import app.lesson.base.PlayerHolder;
import kotlin.jvm.internal.Intrinsics;

public final class StopPlaybackConsumer implements io.reactivex.functions.Consumer {
    public final WordTestFragment owner;

    @Override
    public final void accept(Object obj) {
        BasePlayerFragment fragment = this.owner;
        Long tick = (Long) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        PlayerHolder playerHolder = fragment.playerHolder;
        // With no holder yet there is nothing to reset, so the tick is ignored.
        if (playerHolder != null) {
            playerHolder.reset();
        }
    }

    public StopPlaybackConsumer(WordTestFragment owner) {
        this.owner = owner;
    }
}

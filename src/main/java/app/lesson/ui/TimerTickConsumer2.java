/*
 * On each timer tick, whose Long value is ignored, this consumer resets PictureTestFragment's
 * PlayerHolder if one is set.
 */
package app.lesson.ui;

import app.lesson.base.BasePlayerFragment;
import app.lesson.base.PlayerHolder;

// Timer tick consumer - calls reset on the fragment's player holder
public final class TimerTickConsumer2 implements io.reactivex.functions.Consumer {
    public final PictureTestFragment fragment;

    public TimerTickConsumer2(PictureTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        BasePlayerFragment basePlayerFragment = this.fragment;
        Long tick = (Long) obj;
        PlayerHolder playerHolder = basePlayerFragment.playerHolder;
        // A null holder makes the tick a no-op.
        if (playerHolder != null) {
            playerHolder.reset();
        }
    }
}

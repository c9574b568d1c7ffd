package app.lesson.ui;

import app.lesson.base.PlayerHolder;
import io.reactivex.functions.Consumer;

/**
 * The sentence card's wait is over: the lesson moves on to the next exercise.
 */
public final class SubscriptionTimerCallback implements Consumer<Long> {
    public final SentenceFragment fragment;

    public SubscriptionTimerCallback(SentenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Long tick) {
        PlayerHolder playerHolder = fragment.playerHolder;
        if (playerHolder != null) {
            BaseQuizFragmentKt.onShowNext(playerHolder);
        }
    }
}

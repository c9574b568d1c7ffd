/*
 * On a tick, plays a sound through the timer fragment's player, then animates both views of the
 * captured pair to full opacity and normal scale. If the player is not set, it throws an
 * uninitialized-property exception and does nothing else.
 */
package app.lesson.ui;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import app.audio.SoundPlayer;
import kotlin.jvm.internal.Intrinsics;

public final class PairAnimateConsumer implements io.reactivex.functions.Consumer {
    public final TimerTestFragment host;

    public PairAnimateConsumer(TimerTestFragment timerTestFragment, String audioPath, kotlin.Pair pair) {
        this.host = timerTestFragment;
        this.audioPath = audioPath;
        this.pair = pair;
    }

    public final String audioPath;
    public final kotlin.Pair pair;

    @Override
    public final void accept(Object obj) {
        TimerTestFragment timerTestFragment = this.host;
        String audioPath = this.audioPath;
        kotlin.Pair pair = this.pair;
        Long tick = (Long) obj;
        Intrinsics.checkNotNullParameter(timerTestFragment, "this$0");
        Intrinsics.checkNotNullParameter(audioPath, "$audioPath");
        Intrinsics.checkNotNullParameter(pair, "$pair");
        SoundPlayer player = timerTestFragment.player;
        if (player != null) {
            // The asset descriptor is cleared and the path set before play(), so the captured path
            // is the player's source for this call.
            player.assetFd = null;
            player.path = audioPath;
            player.play();
            // Both members of the pair get the same animation, first, then second.
            for (View target : new View[]{(View) pair.getFirst(), (View) pair.getSecond()}) {
                // Each holder gives only an end value of 1.0, so each animation starts from the
                // view's current alpha and scale. For example, a view at scale 0.5 and alpha 0
                // grows and fades in.
                ObjectAnimator ofPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder(target, new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat(View.ALPHA, new float[]{1.0f}), PropertyValuesHolder.ofFloat(View.SCALE_X, new float[]{1.0f}), PropertyValuesHolder.ofFloat(View.SCALE_Y, new float[]{1.0f})});
                ofPropertyValuesHolder.setDuration(400);
                // With OvershootInterpolator, the values pass 1.0 briefly before settling back,
                // within the 400 ms set above.
                ofPropertyValuesHolder.setInterpolator(new OvershootInterpolator());
                ofPropertyValuesHolder.start();
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("player");
        throw null;
    }
}

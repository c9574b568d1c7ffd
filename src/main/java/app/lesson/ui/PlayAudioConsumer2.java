/*
 * On a timer tick, plays an audio file through the fragment's SoundPlayer. It pulses the flex_body
 * view to 1.2 times its size and back over 300 ms. It then sets a PlayerFinishCallback as the
 * player's listener, which runs the given Function0 when playback ends.
 */
package app.lesson.ui;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

import app.audio.SoundPlayer;
import com.ideerkids.R;

import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlayAudioConsumer2 implements Consumer<Long> {
    public final SentenceTestFragment3 $fragment;
    public final String $audioPath;
    public final Function0<Unit> $animationFinish;

    public PlayAudioConsumer2(final SentenceTestFragment3 fragment, final String audioPath, final Function0<Unit> animationFinish) {
        this.$fragment = fragment;
        this.$audioPath = audioPath;
        this.$animationFinish = animationFinish;
    }

    @Override
    public final void accept(final Long n) {
        final SoundPlayer player = this.$fragment.player;
        // Clearing assetFd leaves path as the only source set for this play.
        player.assetFd = null;
        // Sets the player's path to this audio file before play() is called.
        player.path = this.$audioPath;
        player.play();
        final View view = this.$fragment.getView();
        // The properties are named by strings, so ObjectAnimator resolves the setScaleX and
        // setScaleY setters on the target by reflection.
        ObjectAnimator.ofPropertyValuesHolder((Object)(view == null ? null : view.findViewById(R.id.flex_body)), new PropertyValuesHolder[] { PropertyValuesHolder.ofFloat("scaleX", new float[] { 1.0f, 1.2f, 1.0f }), PropertyValuesHolder.ofFloat("scaleY", new float[] { 1.0f, 1.2f, 1.0f }) }).setDuration(300L).start();
        final SoundPlayer player2 = this.$fragment.player;
        player2.listener = new PlayerFinishCallback(this.$fragment, this.$animationFinish);
    }
}

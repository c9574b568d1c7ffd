/*
 * On each emission, plays one audio path through the shared SoundPlayer and gives a FlexboxLayout
 * a short bounce to 1.2 times its size on both axes. It then makes a PlaybackFinishCallback the
 * player's listener. PlayerCompletionListener calls that listener when the MediaPlayer completes,
 * so the finish callback depends on the audio, not on the bounce.
 */
package app.audio;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;

import com.google.android.flexbox.FlexboxLayout;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class FlexScaleConsumer implements Consumer<Long> {
    public final Function0 animationFinish;
    public final String audioPath;
    public final FlexboxLayout flexBody;
    public final SoundPlayer player;

    public FlexScaleConsumer(SoundPlayer soundPlayer, String audioPath, FlexboxLayout flexboxLayout, Function0 animationFinish) {
        this.player = soundPlayer;
        this.audioPath = audioPath;
        this.flexBody = flexboxLayout;
        this.animationFinish = animationFinish;
    }

    @Override
    public final void accept(Long tick) {
        SoundPlayer soundPlayer = this.player;
        String audioPath = this.audioPath;
        FlexboxLayout flexboxLayout = this.flexBody;
        Function0 animationFinish = this.animationFinish;
        Intrinsics.checkNotNullParameter(soundPlayer, "$player");
        Intrinsics.checkNotNullParameter(audioPath, "$audioPath");
        Intrinsics.checkNotNullParameter(flexboxLayout, "$flexBody");
        Intrinsics.checkNotNullParameter(animationFinish, "$animationFinish");
        soundPlayer.assetFd = null;
        soundPlayer.path = audioPath;
        soundPlayer.play();
        PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.2f, 1.0f);
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.2f, 1.0f);
        // The bounce has a fixed length of 300 ms, whatever the length of the audio.
        ObjectAnimator.ofPropertyValuesHolder(flexboxLayout, pvhX, pvhY).setDuration(300L).start();
        PlaybackFinishCallback playbackFinishCallback = new PlaybackFinishCallback(animationFinish);
        // Assigning the field replaces any listener the player held before. It is assigned after
        // play() has been called.
        soundPlayer.listener = playbackFinishCallback;
    }
}

/*
 * SoundPlayer listener used by the sentence test fragment. When playback ends, it clears the
 * listener on the fragment's player and then invokes the stored Function0. The listener is
 * therefore detached before the finish action runs.
 */
package app.lesson.ui;

import app.audio.SoundPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlayerFinishCallback implements SoundPlayer.PlaybackListener {
    public final SentenceTestFragment3 owner;
    public final Function0<Unit> animationFinish;

    public PlayerFinishCallback(SentenceTestFragment3 sentenceTestFragment3, Function0<Unit> animationFinish) {
        this.owner = sentenceTestFragment3;
        this.animationFinish = animationFinish;
    }

    @Override
    public final void onPlaybackFinished() {
        SentenceTestFragment3 this$0 = this.owner;
        Function0<Unit> animationFinish = this.animationFinish;
        SoundPlayer soundPlayer = this$0.player;
        soundPlayer.clearListener();
        animationFinish.invoke();
    }
}

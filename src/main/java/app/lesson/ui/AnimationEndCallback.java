/*
 * When the sound player reports that playback has finished, this resets the player holder of the
 * SentenceTestFragment2 in this$0. A null playerHolder is skipped, so the callback does nothing if
 * no holder has been set.
 */
package app.lesson.ui;

import app.audio.SoundPlayer;
import app.lesson.base.BasePlayerFragment;
import app.lesson.base.PlayerHolder;
import kotlin.jvm.internal.Intrinsics;

public final class AnimationEndCallback implements SoundPlayer.PlaybackListener {
    public final SentenceTestFragment2 this$0;

    @Override // app.audio.SoundPlayer.PlaybackListener
    public final void onPlaybackFinished() {
        BasePlayerFragment basePlayerFragment = this.this$0;
        Intrinsics.checkNotNullParameter(basePlayerFragment, "this$0");
        PlayerHolder playerHolder = basePlayerFragment.playerHolder;
        if (playerHolder != null) {
            playerHolder.reset();
        }
    }

    public AnimationEndCallback(SentenceTestFragment2 sentenceBaseFragment) {
        this.this$0 = sentenceBaseFragment;
    }
}

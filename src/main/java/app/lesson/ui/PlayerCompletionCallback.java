/*
 * Playback listener tied to a TestFragment, which is a BasePlayerFragment. When the sound player
 * reports that playback finished, the fragment's PlayerHolder is reset.
 */
package app.lesson.ui;

import app.audio.SoundPlayer;
import app.lesson.base.BasePlayerFragment;
import app.lesson.base.PlayerHolder;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerCompletionCallback implements SoundPlayer.PlaybackListener {
    public final TestFragment owner;

    public PlayerCompletionCallback(TestFragment ownerFragment) {
        this.owner = ownerFragment;
    }

    @Override
    public final void onPlaybackFinished() {
        BasePlayerFragment basePlayerFragment = this.owner;
        Intrinsics.checkNotNullParameter(basePlayerFragment, "this$0");
        PlayerHolder playerHolder = basePlayerFragment.playerHolder;
        // With no holder, the completion is ignored without error.
        if (playerHolder != null) {
            playerHolder.reset();
        }
    }
}

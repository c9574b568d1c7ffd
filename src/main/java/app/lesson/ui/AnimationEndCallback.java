package app.lesson.ui;

import app.audio.SoundPlayer;
import app.lesson.base.BasePlayerFragment;
import app.lesson.base.PlayerHolder;
import h.m.c.Intrinsics;

/**
 * Resets the fragment's player holder when playback finishes. Nothing happens if playerHolder is
 * null.
 */
public final class AnimationEndCallback implements SoundPlayer.PlaybackListener {
    public final SentenceBaseFragment this$0;

    @Override // app.audio.SoundPlayer.PlaybackListener
    public final void onPlaybackFinished() {
        BasePlayerFragment basePlayerFragment = this.this$0;
        Intrinsics.e(basePlayerFragment, "this$0");
        PlayerHolder playerHolder = basePlayerFragment.playerHolder;
        if (playerHolder != null) {
            playerHolder.reset();
        }
    }

    public AnimationEndCallback(SentenceBaseFragment sentenceBaseFragment) {
        this.this$0 = sentenceBaseFragment;
    }
}

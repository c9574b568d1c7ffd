package app.lesson.ui;

import app.audio.SoundPlayer;
import app.lesson.base.BasePlayerFragment;
import app.lesson.base.PlayerHolder;

/**
 * A listener that notifies the fragment's holder when the player finishes.
 */
public final class PlayerCompletionListener implements SoundPlayer.PlaybackListener {
    public final SentenceTestFragment4 owner;

    public PlayerCompletionListener(SentenceTestFragment4 owner) {
        this.owner = owner;
    }

    @Override
    public void onPlaybackFinished() {
        BasePlayerFragment owner = this.owner;
        PlayerHolder playerHolder = owner.playerHolder;
        // The holder may be null, and then nothing happens when playback ends.
        if (playerHolder != null) {
            playerHolder.reset();
        }
    }
}

/*
 * When playback finishes it resets the sentence test fragment's player holder; a null holder makes
 * the call do nothing.
 */
package app.lesson.ui;

import app.audio.SoundPlayer;
import app.lesson.base.BasePlayerFragment;
import app.lesson.base.PlayerHolder;

/**
 * A listener that notifies the fragment's holder when the player finishes.
 */
public final class PlayerCompletionListener implements SoundPlayer.PlaybackListener {
    public final SentenceTestFragment owner;

    public PlayerCompletionListener(SentenceTestFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPlaybackFinished() {
        // The owner is widened to BasePlayerFragment, the type through which playerHolder is read.
        BasePlayerFragment owner = this.owner;
        PlayerHolder playerHolder = owner.playerHolder;
        if (playerHolder != null) {
            playerHolder.reset();
        }
    }
}

package app.lesson.ui;

import app.audio.SoundPlayer;
import app.lesson.base.PlayerHolder;

/**
 * The sentence has been played after the last blank was filled: the lesson moves on.
 */
public final class AudioFinishCallback implements SoundPlayer.PlaybackListener {
    public final SentenceTestFragment2 fragment;

    public AudioFinishCallback(SentenceTestFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPlaybackFinished() {
        PlayerHolder playerHolder = fragment.playerHolder;
        if (playerHolder != null) {
            playerHolder.reset();
        }
    }
}

/*
 * Playback listener for CorrectTestFragment that resets the fragment's PlayerHolder, read through
 * the BasePlayerFragment field, when a sound finishes. If no holder has been set, nothing happens.
 */
package app.lesson.ui;

import app.audio.SoundPlayer;
import app.lesson.base.BasePlayerFragment;
import app.lesson.base.PlayerHolder;

public final class PlaybackReleaseListener implements SoundPlayer.PlaybackListener {
    public final CorrectTestFragment fragment;

    public PlaybackReleaseListener(CorrectTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPlaybackFinished() {
        BasePlayerFragment baseFragment = fragment;
        PlayerHolder playerHolder = baseFragment.playerHolder;
        if (playerHolder != null) {
            playerHolder.reset();
        }
    }
}

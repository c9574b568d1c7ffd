/*
 * When the sound player reports that playback has finished, this listener resets the fragment's
 * PlayerHolder; if there is no holder, nothing happens.
 */
package app.lesson.ui;

import app.audio.SoundPlayer;
import app.lesson.base.BasePlayerFragment;
import app.lesson.base.PlayerHolder;

// Notifies the fragment's player holder when playback finishes
public final class PlayerCompletionListener2 implements SoundPlayer.PlaybackListener {
    public final SentenceTestFragment5 fragment;

    public PlayerCompletionListener2(SentenceTestFragment5 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPlaybackFinished() {
        // SentenceTestFragment5 is read through BasePlayerFragment, the type that has the
        // playerHolder field.
        BasePlayerFragment basePlayerFragment = this.fragment;
        PlayerHolder playerHolder = basePlayerFragment.playerHolder;
        if (playerHolder != null) {
            playerHolder.reset();
        }
    }
}

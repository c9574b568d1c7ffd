/*
 * Handles the end of playback for WordTestFragment2 by clearing the listener on the fragment's
 * player and doing nothing else.
 */
package app.lesson.ui;

import app.audio.SoundPlayer;

public final class PlayerCompleteListener implements app.audio.SoundPlayer.PlaybackListener {
    public final WordTestFragment2 fragment;

    public PlayerCompleteListener(WordTestFragment2 listenFragment) {
        this.fragment = listenFragment;
    }

    @Override
    public final void onPlaybackFinished() {
        WordTestFragment2 owner = this.fragment;
        SoundPlayer soundPlayer = owner.player;
        soundPlayer.clearListener();
    }
}

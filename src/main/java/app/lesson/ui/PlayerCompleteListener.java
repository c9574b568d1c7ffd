package app.lesson.ui;

import app.audio.SoundPlayer;

public final class PlayerCompleteListener implements app.audio.SoundPlayer.PlaybackListener {
    public final ListenFragment fragment;

    public PlayerCompleteListener(ListenFragment listenFragment) {
        this.fragment = listenFragment;
    }

    /**
     * Clears the listener on the fragment's player when playback finishes; no state is kept here.
     */
    @Override
    public final void onPlaybackFinished() {
        ListenFragment owner = this.fragment;
        SoundPlayer soundPlayer = owner.player;
        soundPlayer.clearListener();
    }
}

/*
 * Forwards MediaPlayer completion to the listener the SoundPlayer holds at that moment. A listener
 * swapped in later is the one called, and nothing runs while it is null.
 */
package app.audio;

import android.media.MediaPlayer;

public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    public final SoundPlayer player;

    public PlayerCompletionListener(SoundPlayer soundPlayer) {
        this.player = soundPlayer;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        SoundPlayer.PlaybackListener playbackListener = this.player.listener;
        if (playbackListener != null) {
            playbackListener.onPlaybackFinished();
        }
    }
}

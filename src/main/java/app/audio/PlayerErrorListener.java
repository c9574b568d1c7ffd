package app.audio;

import android.media.MediaPlayer;

import java.util.Objects;

/**
 * Marks player errors as handled.
 */
public final class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    public final SoundPlayer player;

    public PlayerErrorListener(SoundPlayer soundPlayer) {
        this.player = soundPlayer;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        SoundPlayer soundPlayer = this.player;
        Objects.requireNonNull(soundPlayer);
        // Returning true tells MediaPlayer the error was handled, so OnCompletionListener is not
        // called for it.
        return true;
    }
}

package app.audio;

import android.media.MediaPlayer;

import java.util.Objects;

/**
 * Leaves player errors unhandled so that completion still fires.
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
        // Returning false tells MediaPlayer the error was not handled, so OnCompletionListener is
        // called for it.
        return false;
    }
}

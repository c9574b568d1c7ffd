/*
 * Plays one short sound at a time from either a raw resource or a file path through a single
 * lazily created MediaPlayer. Each setter records its source and clears the other, so only the
 * latest source is used. play stops and resets the player, applies the source and prepares it
 * asynchronously, then starts it once prepared. When the player is found in a bad state it is
 * released and a new one is created.
 */
package app.audio;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import app.base.BaseApplication;

import java.io.IOException;

public class SoundPlayer {

    /**
     * At most one of assetFd and path is set, and applySource prefers assetFd.
     */
    public AssetFileDescriptor assetFd = null;
    public String path = null;
    public MediaPlayer player = null;

    public PlaybackListener listener = null;
    public boolean started = false;

    public SoundPlayer(Context context) {
    }

    public void clearListener() {
        if (listener != null)  listener = null;
    }

    public void createPlayer() {
        player = new MediaPlayer();
        player.setOnCompletionListener(new PlayerCompletionListener(this));
        player.setOnErrorListener(new PlayerErrorListener(this));
    }

    /**
     * Setting the field to null makes the next play build a new player.
     */
    public void releasePlayer() {
        if (player != null) {
            player.reset();
            player.release();
            player = null;
        }
    }

    public void setRawResource(int resId) {
        // A new descriptor is opened for every call because applySource closes it once used.
        assetFd = BaseApplication.instance.getResources().openRawResourceFd(resId);
        path = null;
        play();
    }

    public void setPath(String path) {
        assetFd = null;
        this.path = path;
        play();
    }

    /** Plays a raw resource; the same as setRawResource. */
    public void playResource(int resId) {
        setRawResource(resId);
    }

    /** Plays a file; the same as setPath. */
    public void playAudio(String path) {
        setPath(path);
    }

    /** Sets the file to play next without playing it. */
    public void prepare(String path) {
        assetFd = null;
        this.path = path;
    }

    public void play() {

        // The player is created here if missing, so play works after releasePlayer.
        started = false;

        if (this.player == null) this.createPlayer();

        try {
            if (this.player != null && this.player.isPlaying()) this.player.stop();
            this.player.reset();

            try {
                this.applySource();
            } catch (IllegalStateException e) {
                // The player is in a bad state: recreate it and retry once.
                this.player.reset();
                this.player.release();

                this.createPlayer();
                this.applySource();
            }

            // If neither source is set, no data source was applied and preparing throws
            // IllegalStateException, which the outer handler catches by replacing the player.
            this.player.prepareAsync();
            this.player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer preparedPlayer) {
                    player.start();
                }
            });

        } catch (IOException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            // The broken player is discarded and a fresh one is created, so the next play starts
            // from a usable player.
            this.player.reset();
            this.player.release();

            this.createPlayer();
        }
    }

    public void applySource() throws IOException {

        if (this.assetFd != null) {
            this.player.setDataSource(this.assetFd.getFileDescriptor(), this.assetFd.getStartOffset(), this.assetFd.getLength());
            this.assetFd.close();
        } else if (this.path != null) {
            this.player.setDataSource(this.path);
        }
    }

    public interface PlaybackListener {
        void onPlaybackFinished();
    }

    /** Stops the sound now playing, if any. */
    public void stop() {
        if (player != null && player.isPlaying()) player.stop();
    }
}

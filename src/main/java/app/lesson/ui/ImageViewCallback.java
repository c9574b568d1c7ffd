/*
 * SoundPlayer playback listener that passes the held ImageView to AppHelpers.recycleImageDrawable
 * when a sound finishes.
 */
package app.lesson.ui;

import android.widget.ImageView;

import app.audio.SoundPlayer;
import app.util.AppHelpers;

public final class ImageViewCallback implements SoundPlayer.PlaybackListener {
    public final ImageView $imageView;

    public ImageViewCallback(final ImageView imageView) {
        this.$imageView = imageView;
    }

    @Override
    public final void onPlaybackFinished() {
        AppHelpers.recycleImageDrawable(this.$imageView, "$imageView");
    }
}

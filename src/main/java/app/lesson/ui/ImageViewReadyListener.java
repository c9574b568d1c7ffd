/*
 * Playback listener that, once SoundPlayer reports that playback has finished, passes its
 * ImageView to AppHelpers.recycleImageDrawable together with a fixed label string.
 */
package app.lesson.ui;

import android.widget.ImageView;

import app.audio.SoundPlayer;
import app.util.AppHelpers;

public final class ImageViewReadyListener implements SoundPlayer.PlaybackListener {
    public final ImageView imageView;

    public ImageViewReadyListener(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override // app.audio.SoundPlayer.PlaybackListener
    public final void onPlaybackFinished() {
        ImageView imageView = this.imageView;
        AppHelpers.recycleImageDrawable(imageView, "$imageView");
    }
}

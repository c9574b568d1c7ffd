package app.lesson.ui;

import android.widget.ImageView;

import app.audio.SoundPlayer;
import app.util.AppHelpers;

// Hands the image view to a shared helper once playback has finished
public final class ImageViewCallback2 implements SoundPlayer.PlaybackListener {
    public final ImageView imageView;

    public ImageViewCallback2(ImageView imageView) {
        this.imageView = imageView;
    }

    /**
     * Only the view captured at construction is passed on; nothing about the finished playback is
     * used.
     */
    @Override
    public final void onPlaybackFinished() {
        ImageView imageView = this.imageView;
        AppHelpers.recycleImageDrawable(imageView, "$imageView");
    }
}

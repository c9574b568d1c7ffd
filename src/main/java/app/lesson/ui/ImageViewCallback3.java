/*
 * Playback listener that behaves like AudioImageCallback: once the sound finishes, it passes its
 * stored ImageView to AppHelpers.recycleImageDrawable.
 */
package app.lesson.ui;

import android.widget.ImageView;

import app.audio.SoundPlayer;
import app.util.AppHelpers;

public final class ImageViewCallback3 implements SoundPlayer.PlaybackListener {

    public final ImageView imageView;

    @Override
    public final void onPlaybackFinished() {
        ImageView imageView2 = imageView;
        AppHelpers.recycleImageDrawable(imageView2, "$imageView");
    }

    public ImageViewCallback3(ImageView imageView) {
        super();
        this.imageView = imageView;
    }
}

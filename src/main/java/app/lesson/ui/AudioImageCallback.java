/*
 * Playback listener that, once a sound finishes, passes the ImageView it was built with to
 * AppHelpers.recycleImageDrawable; WordOptionClickListener2 installs one on the shared player for
 * the tapped option image.
 */
package app.lesson.ui;

import android.widget.ImageView;

import app.audio.SoundPlayer;
import app.util.AppHelpers;

public final class AudioImageCallback implements SoundPlayer.PlaybackListener {

    public final ImageView imageView;

    @Override
    public final void onPlaybackFinished() {
        ImageView $imageView = imageView;
        AppHelpers.recycleImageDrawable($imageView, "$imageView");
    }

    public AudioImageCallback(ImageView imageView) {
        super();
        this.imageView = imageView;
    }
}

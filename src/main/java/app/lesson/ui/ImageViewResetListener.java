/*
 * Each time playback finishes, passes the ImageView fixed at construction to
 * AppHelpers.recycleImageDrawable. This is the same step ImageViewClearListener performs.
 */
package app.lesson.ui;

import android.widget.ImageView;

import app.audio.SoundPlayer;

public final class ImageViewResetListener implements SoundPlayer.PlaybackListener
{
    public final ImageView imageView;

    @Override
    public final void onPlaybackFinished()
    {
        ImageView imageView = this.imageView;
        app.util.AppHelpers.recycleImageDrawable(imageView, "$imageView");
    }

    public ImageViewResetListener(ImageView imageView)
    {
        this.imageView = imageView;
    }
}

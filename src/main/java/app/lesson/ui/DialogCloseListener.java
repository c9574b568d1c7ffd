/*
 * Resets the result fragment's player holder each time sound playback finishes. If the holder is
 * null at that moment, the call is skipped and the playback end does nothing.
 */
package app.lesson.ui;

import app.audio.SoundPlayer;
import app.lesson.base.PlayerHolder;
import kotlin.jvm.internal.Intrinsics;

public final class DialogCloseListener implements SoundPlayer.PlaybackListener
{
    public final ResultFragment host;

    @Override
    public final void onPlaybackFinished()
    {
        ResultFragment host = this.host;
        Intrinsics.checkNotNullParameter(host, "this$0");
        PlayerHolder playerHolder = host.playerHolder;
        if (playerHolder != null)
        {
            playerHolder.reset();
        }
    }

    public DialogCloseListener(ResultFragment host)
    {
        this.host = host;
    }
}

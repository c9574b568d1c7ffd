package app.lesson.ui;

import app.audio.SoundPlayer;
import app.lesson.base.PlayerHolder;

/**
 * When playback finishes, resets the host's player holder; a host with none is left alone.
 */
public final class DialogCloseListener implements SoundPlayer.PlaybackListener
{
    public final SentenceModelFragment2 host;

    @Override
    public final void onPlaybackFinished()
    {
        SentenceModelFragment2 host = this.host;
        h.m.c.h_2.e(host, "this$0");
        PlayerHolder playerHolder = host.playerHolder;
        if (playerHolder != null)
        {
            playerHolder.reset();
        }
    }

    public DialogCloseListener(SentenceModelFragment2 host)
    {
        this.host = host;
    }
}

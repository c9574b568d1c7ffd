/*
 * When a sound finishes playing, loads the background music raw resource into the activity's
 * shared audio player, so the activity returns to its background track after a clip.
 */
package app.lesson.ui;

import app.audio.SoundPlayer;

import com.ideerkids.R;
import com.quavovia.kids.ui.LdMainActivity;

public final class BackgroundMusicListener implements SoundPlayer.PlaybackListener {
    public final LdMainActivity activity;

    @Override
    public final void onPlaybackFinished() {
        LdMainActivity activity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        // The player is a late-initialised property of the activity; if this runs before it is
        // set, an exception is thrown instead of returning silently.
        SoundPlayer audioPlayer = activity.audioPlayer;
        if (audioPlayer == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("exoAudioPlayer");
            throw null;
        }
        audioPlayer.setRawResource(R.raw.background);
    }

    public BackgroundMusicListener(LdMainActivity activity) {
        this.activity = activity;
    }
}

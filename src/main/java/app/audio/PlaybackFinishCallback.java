/*
 * Forwards a sound player's playback-finished event to a stored no-argument callback.
 */
package app.audio;

import kotlin.jvm.functions.Function0;

public final class PlaybackFinishCallback implements SoundPlayer.PlaybackListener {

	public final Function0 animationFinish;

	public PlaybackFinishCallback(Function0 animationFinish) {
		this.animationFinish = animationFinish;
	}

	@Override
	public final void onPlaybackFinished() {
		Function0 animationFinish = this.animationFinish;
		animationFinish.invoke();
	}
}

package app.audio;

public final class PlaybackFinishCallback implements SoundPlayer.PlaybackListener {

	public final h.m.b.a animationFinish;

	public PlaybackFinishCallback(h.m.b.a animationFinish) {
		this.animationFinish = animationFinish;
	}

	@Override
	public final void onPlaybackFinished() {
		h.m.b.a animationFinish = this.animationFinish;
		animationFinish.a();
	}
}

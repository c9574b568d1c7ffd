package app.audio;

public final class AnimationEndConsumer implements f.c.o.b_2 {

	public final h.m.b.a animationFinish;

	public AnimationEndConsumer(h.m.b.a animationFinish) {
		this.animationFinish = animationFinish;
	}

	@Override
	public final void d(Object obj) {
		h.m.b.a animationFinish = this.animationFinish;
		Long tick = (Long) obj;
		animationFinish.a();
	}
}

/*
 * Runs a stored no-argument callback each time an item arrives, such as a timer tick, and ignores
 * the item's value.
 */
package app.audio;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function0;

public final class AnimationEndConsumer implements Consumer {

	public final Function0 animationFinish;

	public AnimationEndConsumer(Function0 animationFinish) {
		this.animationFinish = animationFinish;
	}

	@Override
	public final void accept(Object obj) {
		Function0 animationFinish = this.animationFinish;
		Long tick = (Long) obj;
		animationFinish.invoke();
	}
}

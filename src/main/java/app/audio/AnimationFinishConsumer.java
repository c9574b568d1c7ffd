/*
 * Runs a stored callback each time an RxJava stream emits. The emitted tick value is ignored, so
 * any emission, such as a timer firing, triggers the callback.
 */
package app.audio;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AnimationFinishConsumer implements Consumer<Long> {
    public final Function0 animationFinish;

    public AnimationFinishConsumer(Function0 function0) {
        this.animationFinish = function0;
    }

    @Override
    public final void accept(Long tick) {
        Function0 animationFinish = this.animationFinish;
        Intrinsics.checkNotNullParameter(animationFinish, "$animationFinish");
        animationFinish.invoke();
    }
}

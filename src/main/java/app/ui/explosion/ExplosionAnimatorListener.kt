/*
 * Once an animation ends, removes its animator from the explosion field's animators collection, so
 * the field stops tracking finished animations.
 */
package app.ui.explosion

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.quavovia.kids.widget.CustomExplosionField

/**
 * 结束动画后，从爆炸控件中移除该动画引用
 */
internal class ExplosionAnimatorListener(
        private val explosionField: CustomExplosionField
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        explosionField.animators.remove(animation)
    }
}

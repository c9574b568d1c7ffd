/*
 * Drives the hint's horizontal padding from an animator: each frame's value, which must be an Int,
 * becomes both left and right padding.
 */
package app.lesson.ui

import android.animation.ValueAnimator
import android.widget.TextView

class HintPaddingUpdater(private val hint : TextView) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val padding = animation.animatedValue as Int
        hint.setPadding(padding, hint.paddingTop, padding, hint.paddingBottom)
    }
}

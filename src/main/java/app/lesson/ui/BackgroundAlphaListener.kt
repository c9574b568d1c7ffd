/*
 * Copies each animated Int frame value onto the frame layout's background alpha, so the background
 * fades while the animator runs.
 */
package app.lesson.ui

import android.animation.ValueAnimator
import android.widget.FrameLayout

class BackgroundAlphaListener(val frameLayout: FrameLayout) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        frameLayout.background.alpha = valueAnimator.animatedValue as Int
    }
}

/*
 * Turns each Int frame of a ValueAnimator into equal left and right padding on one TextView,
 * leaving top and bottom padding unchanged.
 */
package app.lesson.ui

import android.animation.ValueAnimator
import android.widget.TextView

class PaddingAnimatorListener2 constructor(private val textView: TextView) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val animatedValue = animation.animatedValue as Int
        textView.setPadding(
            animatedValue,
            textView.paddingTop,
            animatedValue,
            textView.paddingBottom
        )
    }
}

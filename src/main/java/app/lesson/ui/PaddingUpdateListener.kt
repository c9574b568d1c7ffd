/*
 * On each animation frame, this sets a TextView's left and right padding to the animator's Int
 * value. The top and bottom padding both take the current bottom padding.
 */
package app.lesson.ui

import android.animation.ValueAnimator
import android.widget.TextView

internal class PaddingUpdateListener(private val textView: TextView) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val value = animator.getAnimatedValue() as Int
        textView.setPadding(value, textView.paddingBottom, value, textView.paddingBottom)
    }

}

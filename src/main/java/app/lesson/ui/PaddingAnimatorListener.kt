package app.lesson.ui

import android.animation.ValueAnimator
import android.widget.TextView

class PaddingAnimatorListener(val textView: TextView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // The animator must produce Int values, or this cast throws.
        val value: Int = valueAnimator.animatedValue as Int
        textView.setPadding(value, textView.paddingBottom, value, textView.paddingBottom)
    }
}

package app.audio

import android.animation.ValueAnimator
import android.widget.TextView

/**
 * Scales the text view to the animated value, the same on both axes.
 */
class TextPulseUpdateListener(private val view: TextView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val scale = animation.animatedValue as Float
        view.scaleX = scale
        view.scaleY = scale
    }
}

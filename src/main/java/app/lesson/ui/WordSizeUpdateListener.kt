/*
 * On each animation frame, this resizes lav_word to a square whose side is the animator's Int
 * value. The view lookup is null-safe, so once the fragment's view is gone, frames do nothing.
 */
package app.lesson.ui

import android.animation.ValueAnimator
import com.airbnb.lottie.LottieAnimationView
import com.ideerkids.R

internal class WordSizeUpdateListener(private val fragment: ListenFragment) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val width = animator.animatedValue as Int
        fragment.view?.findViewById<LottieAnimationView>(R.id.lav_word)?.apply {
            val params = layoutParams
            params.width = width
            params.height = width
            // Reassigning layoutParams makes the view take on its new size.
            layoutParams = params
        }
    }

}

internal typealias ValueAnimatorUpdate = WordSizeUpdateListener

/*
 * Resizes the fragment's lav_word view to a square whose side is each animated Int value,
 * reassigning the layout params so the change takes effect. Frames that arrive while the fragment
 * has no view, or when lav_word is absent, are ignored.
 */
package app.lesson.ui

import android.animation.ValueAnimator
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView
import com.ideerkids.R

class WordSizeAnimatorListener(val fragment: WordPortionFragment) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val value: Int = valueAnimator.animatedValue as Int
        val lavWord: LottieAnimationView? = fragment.view?.findViewById(R.id.lav_word)
        if (lavWord != null) {
            val layoutParams: ViewGroup.LayoutParams = lavWord.layoutParams
            layoutParams.width = value
            layoutParams.height = value
            lavWord.layoutParams = layoutParams
        }
    }
}

/*
 * When the deer's animation ends, this loads the fragment's second scene onto the deer view and
 * loops it. It also registers a cleaner that runs when the new composition loads.
 */
package app.lesson.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.airbnb.lottie.LottieAnimationView
import com.ideerkids.R

internal class DeerAnimationEndListener(private val fragment: WordModelTestFragment) :
    AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        fragment.resetLottieView2()
        fragment.requireView().findViewById<LottieAnimationView>(R.id.lav_deer).let {
            it.setAnimation(fragment.sceneRawIds[1])
            // A repeat count of -1 makes the Lottie animation loop indefinitely.
            it.repeatCount = -1
            val cleaner = DeerAnimationCleaner(fragment)
            it.addLottieOnCompositionLoadedListener(cleaner)
        }
    }
}

/*
 * When the owner's current animation ends, the owner resets its second Lottie view, and lav_deer
 * switches to the tiaoyue animation on an endless loop. A listener is registered to run once that
 * composition has loaded.
 */
package app.lesson.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.airbnb.lottie.LottieAnimationView
import com.ideerkids.R

class DeerAnimationListener(
    private val owner: WordModelTestFragment
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animator: Animator) {
        super.onAnimationEnd(animator)
        owner.resetLottieView2()
        owner.requireView().findViewById<LottieAnimationView>(R.id.lav_deer).setAnimation(R.raw.tiaoyue)
        // A repeat count of -1 makes Lottie loop the animation with no end.
        owner.requireView().findViewById<LottieAnimationView>(R.id.lav_deer).repeatCount = -1
        owner.requireView().findViewById<LottieAnimationView>(R.id.lav_deer)
            .addLottieOnCompositionLoadedListener(DeerCompositionLoadedListener(owner))
    }
}

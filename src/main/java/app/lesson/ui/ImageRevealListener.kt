/*
 * When a reveal animation ends, disables the tapped view, shows the decoded image file in the
 * Lottie view, and checks every view in the owner's imageViews; once none is still enabled, it
 * tells the owner to play the word sequence.
 */
package app.lesson.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.BitmapFactory
import android.view.View
import com.airbnb.lottie.LottieAnimationView

class ImageRevealListener(
    private val view: View,
    private val lottieView: LottieAnimationView,
    private val imagePath: String,
    private val owner: TimerTestFragment
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        view.isEnabled = false
        lottieView.run {
            setImageBitmap(BitmapFactory.decodeFile(imagePath))
        }
        var isEveryOneDisabled = true
        owner.imageViews.forEach { view ->
            view.run {
                if(isEnabled) {
                    isEveryOneDisabled = false
                }
            }
        }
        if(isEveryOneDisabled) {
            owner.playWordSequence()
        }
    }
}

/*
 * When the animation it listens to ends, this listener disables the target view, shows the still
 * image decoded from imagePath in the Lottie view, and calls startWordSequence on the callback
 * once no view in imageViews is enabled.
 */
package app.lesson.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView

class LottieEndListener(private val target: View, private val lottieView: LottieAnimationView, private val imagePath: String, private val imageViews: ArrayList<ImageView>, private val callback: WordTestFragment3) : AnimatorListenerAdapter(){

    override fun onAnimationEnd(animation: Animator?) {
        super.onAnimationEnd(animation)
        // The target is disabled before counting, so if it is also in imageViews it is already
        // excluded from the count.
        target.isEnabled = false
        lottieView.setImageBitmap(BitmapFactory.decodeFile(imagePath))
        var enabledNum = 0
        for (iv in imageViews) {
            if (iv.isEnabled) {
                ++enabledNum
            }
        }
        // continue only once every option has been disabled
        if (enabledNum == 0) {
            callback.startWordSequence()
        }
    }
}

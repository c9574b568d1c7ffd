/*
 * Same end-of-animation adapter as CallbackOnAnimEnd: the callback runs whenever the animation
 * ends.
 */
package app.audio

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class CallbackOnAnimEndAlt(val callback: () -> Unit) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        callback()
    }
}

/*
 * Copies each animated Float into both the width and height of the view's layout params, keeping
 * the view square. It needs a float animator and layout params that are already set.
 */
package app.audio

import android.animation.ValueAnimator
import android.view.View

class ViewSizeUpdater(val view: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.getAnimatedValue() as Float
        val params = view.getLayoutParams()
        params.height = value.toInt()
        params.width = value.toInt()
        view.setLayoutParams(params)
    }
}

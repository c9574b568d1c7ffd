/*
 * Makes a FrameLayout square on each animation frame, using the animator's float value, truncated,
 * as both width and height.
 */
package app.lesson.ui

import android.animation.ValueAnimator
import android.widget.FrameLayout

internal class FrameSizeListener(private val frame: FrameLayout) : ValueAnimator.AnimatorUpdateListener {
	override fun onAnimationUpdate(animation: ValueAnimator) {
		val value = animation.animatedValue as Float
		val params = frame.layoutParams
		params.width = value.toInt()
		params.height = params.width
		frame.layoutParams = params
	}
}

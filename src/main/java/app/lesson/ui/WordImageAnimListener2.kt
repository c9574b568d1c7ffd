/*
 * When an animation ends, disables the given view and shows the image file in the Lottie view,
 * then calls playSequence on the owner once every option view of the owner is disabled.
 */
package app.lesson.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.BitmapFactory
import android.view.View
import com.airbnb.lottie.LottieAnimationView

internal class WordImageAnimListener2(
		private val view: View,
		private val lottieView: LottieAnimationView,
		private val imagePath: String,
		private val owner: WordTestFragment
	) : AnimatorListenerAdapter() {
	override fun onAnimationEnd(animation: Animator) {
		super.onAnimationEnd(animation)
		view.isEnabled = false
		lottieView.setImageBitmap(BitmapFactory.decodeFile(imagePath))
		// An empty optionViews list leaves this true, so playSequence still runs.
		var allDisabled = true
		for (tv in owner.optionViews) {
			if (tv.isEnabled) {
				allDisabled = false
			}
		}
		if (allDisabled) {
			owner.playSequence()
		}
	}
}

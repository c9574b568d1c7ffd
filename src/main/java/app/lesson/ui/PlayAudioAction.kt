/*
 * An action that plays the given audio path through the fragment's player and pulses flex_body. It
 * then sets a PlaybackReleaseListener on the player.
 */
package app.lesson.ui

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import com.ideerkids.R

internal class PlayAudioAction(
    private val owner: CorrectTestFragment,
    private val audioPath: String
) : (() -> Unit) {

    override fun invoke() {
        val flexBody = owner.requireView().findViewById<View>(R.id.flex_body)
        owner.player.audioSource = null
        owner.player.audioPath = audioPath
        owner.player.play()
        // The keyframes 1, 1.2, 1 grow the body by a fifth and bring it back to normal size within
        // the single 300 ms animation.
        val holderX = PropertyValuesHolder.ofFloat("scaleX", 1f, 1.2f,
                1f)
        val holderY = PropertyValuesHolder.ofFloat("scaleY", 1f, 1.2f,
                1f)
        ObjectAnimator.ofPropertyValuesHolder(
                flexBody,
                holderX, holderY).setDuration(300).start()
        owner.player.listener = PlaybackReleaseListener(owner)
    }
}

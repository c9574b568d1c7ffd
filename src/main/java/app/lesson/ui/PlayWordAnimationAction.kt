/*
 * Plays the given audio on the fragment's player and pulses tv_word to 1.2 times its size and back
 * over 300 ms. It then installs a PlayerCompletionListener on the player, so the fragment is told
 * when playback ends.
 */
package app.lesson.ui

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import com.ideerkids.R

class PlayWordAnimationAction(private val fragment: SentenceTestFragment, private val audioPath: String) :
    () -> Unit {
    override fun invoke() {
        // play word audio
        val player = fragment.player
        val thisView = fragment.requireView().findViewById<View>(R.id.tv_word)
        player.audioUri = null
        player.audioPath = audioPath
        player.play()

        // play animation
        val scaleXHolder = PropertyValuesHolder.ofFloat("scaleX", 1f, 1.2f, 1f)
        val scaleYHolder = PropertyValuesHolder.ofFloat("scaleY", 1f, 1.2f, 1f)

        ObjectAnimator.ofPropertyValuesHolder(thisView, scaleXHolder, scaleYHolder).setDuration(300).start()

        fragment.player.listener = PlayerCompletionListener(fragment)
    }
}

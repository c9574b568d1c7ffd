/*
 * Plays an audio file by path on the fragment's player while pulsing the flex_body view, then sets
 * PlayerCompletionListener2 as that player's listener once play() has been called.
 */
package app.lesson.ui

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import app.audio.SoundPlayer
import com.ideerkids.R

class PlayAudioAction3(
    private val fragment: SentenceTestFragment5,
    private val audioPath: String
) : () -> Unit {
    override fun invoke() {
        val player = fragment.player
        val view = fragment.view?.findViewById<View>(R.id.flex_body)!!
        player.assetFd = null
        player.path = audioPath
        player.play()
        // Both axes go from 1.0 to 1.2 and back to 1.0 within 300 ms, so the view ends at its
        // original size.
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.2f, 1.0f),
            PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.2f, 1.0f)
        )
        animator.duration = 300L
        animator.start()
        val localPlayer: SoundPlayer = fragment.player
        localPlayer.listener = PlayerCompletionListener2(fragment)
    }
}

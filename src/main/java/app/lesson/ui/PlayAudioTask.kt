/*
 * Plays the given audio file through the owner's player and pulses flex_body from 1.0 to 1.2 and
 * back. It then sets AudioFinishCallback as the player's listener.
 */
package app.lesson.ui

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import com.ideerkids.R

internal class PlayAudioTask(
    private val owner: SentenceBaseFragment,
    private val audioPath: String
) : () -> Unit {
    override fun invoke() {
        val player = owner.player
        val view = owner.requireView().findViewById<View>(R.id.flex_body)
        player.assetFd = null
        player.path = audioPath
        player.play()
        val scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.2f, 1.0f),
            PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.2f, 1.0f)
        )
        // The 300 ms covers the whole pulse, up and back down.
        scaleAnimator.duration = 300
        scaleAnimator.start()
        owner.player.listener = AudioFinishCallback(owner)
    }
}

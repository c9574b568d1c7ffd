/*
 * When invoked, plays audioPath on the fragment's player, pulses the flex_body view to 1.2 times
 * its size and back over 300 ms, then makes a PlayerCompletionCallback for the same fragment that
 * player's listener.
 */
package app.lesson.ui

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import app.audio.SoundPlayer
import com.ideerkids.R

class AudioPlaybackAction(private val fragment: TestFragment, private val audioPath: String) :
    () -> Unit {
    override fun invoke() {
        val host = fragment
        val soundPlayer: SoundPlayer = host.player
        // Throws if the fragment has no view or the view has no flex_body.
        val titleView = host.view?.findViewById<View>(R.id.flex_body)!!
        soundPlayer.assetFd = null
        soundPlayer.path = audioPath
        soundPlayer.play()
        ObjectAnimator.ofPropertyValuesHolder(
            titleView,
            PropertyValuesHolder.ofFloat("scaleX", 1f, 1.2f, 1f),
            PropertyValuesHolder.ofFloat("scaleY", 1f, 1.2f, 1f)
        ).setDuration(300L).start()
        val completionPlayer: SoundPlayer = fragment.player
        completionPlayer.listener = PlayerCompletionCallback(fragment)
    }
}

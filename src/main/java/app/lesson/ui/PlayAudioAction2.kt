/*
 * Plays a word's audio file on the result fragment's primary player, pulses the word text with a
 * quick scale animation, then sets a result playback listener on that player.
 */
package app.lesson.ui

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import com.ideerkids.R

class PlayAudioAction2(
        private val fragment: ResultFragment,
        private val audioPath : String
) : () -> Unit {

    override fun invoke() {
        fragment.primaryPlayer.apply {
            assetFd = null
            path = audioPath
            play()
        }
        // Scales the word view up by 20% and back to normal within 300 ms, while the audio plays.
        ObjectAnimator.ofPropertyValuesHolder(
                fragment.requireView().findViewById<View>(R.id.tv_word),
                PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.2f, 1.0f),
                PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.2f, 1.0f)
        ).setDuration(300).start()
        fragment.primaryPlayer.listener = ResultPlaybackListener(
                fragment
        )
    }

}

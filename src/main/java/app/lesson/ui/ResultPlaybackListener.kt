package app.lesson.ui

import app.audio.SoundPlayer

/** The sentence has been played after the right sound was placed: the lesson moves on. */
class ResultPlaybackListener(private val fragment: ResultFragment) : SoundPlayer.PlaybackListener {
    override fun onPlaybackFinished() {
        fragment.playerHolder?.reset()
    }
}

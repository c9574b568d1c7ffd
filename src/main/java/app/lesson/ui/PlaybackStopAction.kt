/*
 * Resets the fragment's player holder when invoked; does nothing if it is null.
 */
package app.lesson.ui

class PlaybackStopAction(private val fragment : WordPortionFragment) : () -> Unit {

    override fun invoke() {
        fragment.playerHolder?.reset()
    }

}

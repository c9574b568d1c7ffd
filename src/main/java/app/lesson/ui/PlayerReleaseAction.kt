/*
 * Callback that resets the fragment's player holder when one is set.
 */
package app.lesson.ui

class PlayerReleaseAction(
    private val fragment: WordOptionsFragment
) : () -> Unit {
    override fun invoke() {
        fragment.playerHolder?.reset()
    }
}

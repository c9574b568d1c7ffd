/*
 * Resets the owner's player holder when invoked, skipping a null holder.
 */
package app.lesson.ui

class ReleaseAction(val owner: WordTestFragment2) : Function0<Unit> {

    override operator fun invoke() {
    owner.playerHolder?.reset()
  }
}

/*
 * Holds an optional CompositeDisposable; dispose() disposes it if set and clears the field, so
 * repeated calls are harmless.
 */
package app.audio

import io.reactivex.disposables.CompositeDisposable

class DisposableHolder {
    var disposable: CompositeDisposable? = null

    fun dispose() {
        val current = disposable
        if (current != null) {
            current.dispose()
        }
        disposable = null
    }
}

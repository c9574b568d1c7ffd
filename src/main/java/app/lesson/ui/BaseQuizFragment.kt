package app.lesson.ui

import androidx.fragment.app.Fragment
import app.audio.DisposableHolder
import app.audio.SoundPlayer
import app.lesson.base.BasePlayerFragment
import app.lesson.base.PlayerHolder

/**
 * The base of every exercise screen: holds the exercise's Rx subscriptions, disposed with its
 * view. The exercises reach the one holder under several names.
 */
abstract class BaseQuizFragment : Fragment() {

    @JvmField
    val disposables = DisposableHolder()

    @JvmField
    val dispose = disposables

    @JvmField
    val compositeDisposable = disposables

    @JvmField
    val audioController = disposables

    @JvmField
    val holder = disposables

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.dispose()
    }
}

/** The lesson screen's players and its "exercise done" call, as the exercises name them. */
val BasePlayerFragment.ldTestResultInterface: PlayerHolder?
    get() = playerHolder

val PlayerHolder.mainPlayer: SoundPlayer?
    get() = getMainPlayer()

val PlayerHolder.effectPlayer: SoundPlayer?
    get() = getEffectPlayer()

/** The exercise is done: the lesson screen moves on to the next one. */
fun PlayerHolder.onShowNext() = reset()

/*
 * Extends BaseQuizFragment so that destroying the view clears the listeners on both players held
 * by playerHolder.
 */
package app.lesson.base

import app.lesson.ui.BaseQuizFragment

abstract class BasePlayerFragment : BaseQuizFragment() {

    @JvmField
    var playerHolder: PlayerHolder? = null

    override fun onDestroyView() {
        super.onDestroyView()
        playerHolder?.getEffectPlayer()?.clearListener()
        playerHolder?.getMainPlayer()?.clearListener()
    }

}

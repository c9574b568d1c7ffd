/*
 * When an animation ends, removes the given view from the owner fragment's root_parent layout, if
 * the fragment still has a view, and drops it from addItemViews.
 */
package app.lesson.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.ideerkids.R

class ViewRemoveListener(
  val parent: WordModelTestFragment,
  val view: View
) : AnimatorListenerAdapter() {

  override fun onAnimationEnd(animation: Animator) {
    (parent.view?.findViewById<ConstraintLayout>(R.id.root_parent)?.removeView(view))
    (parent.addItemViews.remove(view))
  }
}

/*
 * Invokes the callback whenever the view's measured width changes to a new value while both
 * dimensions are nonzero.
 */
package app.view.listener

import android.view.View
import android.view.ViewTreeObserver

class WidthChangeListener(
    private val view: View,
    private val callback: (View) -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {

  private var lastWidth: Int? = null

  override fun onGlobalLayout() {
    if (lastWidth == null ||
        lastWidth != view.getMeasuredWidth()) {
      if (view.measuredWidth > 0 && view.measuredHeight > 0) {
        if (lastWidth == null || lastWidth != view.measuredWidth) {
          lastWidth = view.measuredWidth
          callback(view)
        }
      }
    } else {
      // For example, after 500 has been reported, the next layout at width 500 unregisters the
      // listener.
      view.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
  }
}

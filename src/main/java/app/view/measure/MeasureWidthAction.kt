package app.view.measure

import android.view.View
import app.view.LayoutHost

internal class MeasureWidthAction(
    private val host: LayoutHost,
    enabled: Boolean) : (View) -> Unit {
  /**
   * Reads measuredWidth, so it is only meaningful after a layout pass.
   */
  override fun invoke(view: View) {
    host.applyWidth(width = view.measuredWidth)
  }
}

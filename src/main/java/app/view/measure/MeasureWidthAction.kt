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

/** Limits the dialog to the given width in pixels. */
internal fun LayoutHost.applyWidth(width: Int): LayoutHost = maxWidth(literal = width)

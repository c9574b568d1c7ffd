/*
 * Styling helpers for views. applyTextColor resolves a theme attribute through
 * resolveColorWithDefaults, which otherwise falls back to a color resource.
 */
package app.view.listener

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat

internal object ViewUtils {

  fun applyTextColor(
      view: TextView,
      context: Context,
      defaultAttrId: Int?,
      @AttrRes defaultAttrResId: Int? = null
  ) {
    // A null attribute leaves the text color unchanged, and a resolved color of 0 is skipped as
    // well.
    if (defaultAttrId != null) {
      val color = ViewUtils.resolveColorWithDefaults(
          context,
          defaultAttrResId = defaultAttrId)
      if (color != 0) {
        view.setTextColor(color)
      }
    }
  }

  fun resolveColorWithDefaults(
      context: Context,
      @ColorRes defaultColorId: Int? = null,
      @AttrRes defaultAttrResId: Int? = null,
      default: (() -> Int)? = null
  ): Int {
    // A theme attribute takes precedence; defaultColorId is consulted only when no attribute is
    // given.
    if (defaultAttrResId != null) {
      val typedArray = context.theme.obtainStyledAttributes(arrayOf(
          defaultAttrResId).toIntArray())
      try {
        val color = typedArray.getColor(0, 0)
        // Fall back to the supplied default only when the attribute gave no color
        if (color != 0 || default == null) {
          return color
        }
        return default()
      } finally {
        // Runs on both return paths and when default() throws, so the TypedArray is always
        // released.
        typedArray.recycle()
      }
    }
    return ContextCompat.getColor(context, defaultColorId ?: 0)
  }

  fun applyPadding(
      view: View,
      left: Int = view.paddingLeft,
      top: Int = view.paddingTop,
      right: Int = view.paddingRight,
      bottom: Int = view.paddingBottom
  ) {
    // Calls setPadding only if at least one side differs, so omitted sides keep their current
    // values and no redundant call occurs.
    if (left != view.paddingLeft ||
        top != view.paddingTop ||
        right != view.paddingRight ||
        bottom != view.paddingBottom
    ) {
      view.setPadding(left, top, right, bottom)
    }
  }

  fun requireResourceOrValue(debugName: String, literalValue: Any?, resourceId: Int?) {
    // Throws only when both are null; either one alone passes without its value being checked.
    if (resourceId == null && literalValue == null) {
      throw IllegalArgumentException("$debugName: You must specify a resource ID or literal value")
    }
  }

  /**
   * Uses the view's own context and returns the dimension as a whole pixel size.
   */
  fun <T : View> T.getDimensionPixelSizeOf(@DimenRes resId: Int): Int =
      context.resources.getDimensionPixelSize(resId)
}

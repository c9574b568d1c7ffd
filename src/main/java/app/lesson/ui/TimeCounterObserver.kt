/*
 * Shows a countdown as a row of text cells in the owner's flexbox_counter_down_top board. A null
 * or empty value hides the board. The first non-empty list builds one cell per string, and later
 * lists only replace the text of existing cells by index.
 */
package app.lesson.ui

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.google.android.flexbox.FlexboxLayout
import com.ideerkids.R

class TimeCounterObserver(private val owner: BaseDialogFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // The value must be a List; anything else fails this cast.
        val valueReady = value != null && (value as List<*>).isNotEmpty()
        if (!valueReady) {
            (owner.view?.findViewById<View>(R.id.flexbox_counter_down_top) as FlexboxLayout).visibility = View.GONE
        } else {
            // Holds only the one board, so the loop runs once.
            val boards = arrayListOf(owner.view?.findViewById<View>(R.id.flexbox_counter_down_top) as FlexboxLayout)
            boards.forEach { linearLayout ->
                linearLayout.run {
                    visibility = View.VISIBLE
                    // Cells are built only once; a ":" entry becomes a divider cell and any other
                    // entry a number cell, and that kind stays fixed afterwards.
                    if (childCount == 0) {
                        (value as List<String>).forEach {
                            val clockCell = if (it == ":") {
                                LayoutInflater.from(owner.requireContext()).inflate(
                                    R.layout.item_counter_time_clock_divider,
                                    this,
                                    false
                                ) as TextView
                            } else {
                                LayoutInflater.from(owner.requireContext())
                                    .inflate(
                                        R.layout.item_counter_time_clock_number,
                                        this,
                                        false
                                    ) as TextView
                            }
                            clockCell.apply {
                                text = it as String
                                if (text.toString() == ":") {
                                    // Dividers get red text; number cells get white text over a
                                    // background tinted red with SRC_IN.
                                    setTextColor(Color.parseColor("#CF3C3C"))
                                } else {
                                    setTextColor(Color.WHITE)
                                    background.colorFilter =
                                        PorterDuffColorFilter(
                                            Color.parseColor("#CF3C3C"),
                                            PorterDuff.Mode.SRC_IN
                                        )
                                }
                            }
                            addView(clockCell)
                        }
                    } else {
                        (0 until childCount).forEach { eachIndex ->
                            (getChildAt(eachIndex) as TextView).apply {
                                text = (value as List<String?>)[eachIndex]
                            }
                        }
                    }

                }
            }
        }
    }
}

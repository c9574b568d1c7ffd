/*
 * Shows three prompt entries picked at random from ten keypad strings and wires the keypad to fill
 * three input views. Each keypad child's listener gets the input views, the text on that key, the
 * full string list, its position and this activity. The delete icon's listener gets only the input
 * views, so all these listeners share the same three views.
 */
package com.quavovia.kids.ui

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import app.lesson.ui.BaseActivity
import app.lesson.ui.ClearLastOnClickListener
import app.lesson.ui.ConfirmPinBackClickListener
import app.lesson.ui.PinKeypadClickListener

import com.google.android.flexbox.FlexboxLayout
import com.ideerkids.R

class LdConfirmPinActivity : BaseActivity() {
    @JvmField
    var extraFlag = false

    companion object {
        const val INITIAL_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        extraFlag = intent.getBooleanExtra("extra_boolean", false)
        setContentView(R.layout.ld_activity_confirm_pin)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(ConfirmPinBackClickListener(this))

        // Ten resource strings in fixed order. The list handed to every keypad listener keeps this
        // order, because shuffled() works on a new list.
        val allNumbers = arrayListOf(getString(R.string.ONE), getString(R.string.TWO), getString(R.string.THREE),
            getString(R.string.FOUR), getString(R.string.FIVE), getString(R.string.SIX),
            getString(R.string.SEVEN), getString(R.string.EIGHT), getString(R.string.NINE),
            getString(R.string.ZERO))

        val userInputNumberTextViews = arrayOf<TextView>(
            findViewById(R.id.tv_number_1),
            findViewById(R.id.tv_number_2),
            findViewById(R.id.tv_number_3)
        )

        // subList(0, 3) takes the first three entries of the shuffled copy, so the prompt shows
        // entries from three different positions.
        val confirmationNumbers = allNumbers.shuffled().subList(INITIAL_INDEX, 3)

        findViewById<TextView>(R.id.tv_number_title).apply {
            // If shuffling puts FOUR, ONE and NINE first, the title shows those three strings
            // joined by a comma and a space.
            text =
                "${confirmationNumbers[INITIAL_INDEX]}, ${confirmationNumbers[INITIAL_INDEX + 1]}, ${confirmationNumbers[INITIAL_INDEX + 2]}"
        }

        val tvCount = findViewById<FlexboxLayout>(R.id.flex_pin).childCount
        for (i in 0 until tvCount) {
            val tv = findViewById<FlexboxLayout>(R.id.flex_pin).getChildAt(i) as TextView
            // Each keypad child must be a TextView; its shown text becomes the value passed to its
            // listener.
            val number = tv.text.toString()
            tv.setOnClickListener(
                PinKeypadClickListener(
                    userInputNumberTextViews,
                    number,
                    allNumbers,
                    i,
                    this
                )
            )
        }

        findViewById<ImageView>(R.id.iv_delete).setOnClickListener(
            ClearLastOnClickListener(
                userInputNumberTextViews
            )
        )
    }
}

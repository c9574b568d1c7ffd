/*
 * Checks the parental PIN screen, which names numbers as words in its title and takes taps on a
 * ten-key pad. answer() maps each word to its key index through the words list and taps those
 * keys, optionally after a wrong key that it then deletes. The right answer opens the left menu,
 * or, when the intent carries the extra, returns RESULT_OK to the caller.
 */
package com.quavovia.kids.ui

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.google.android.flexbox.FlexboxLayout
import com.ideerkids.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConfirmPinTest {

    /**
     * Index i is pad child i, so the keys run from one to nine and then zero.
     */
    private val words = listOf(R.string.ONE, R.string.TWO, R.string.THREE, R.string.FOUR, R.string.FIVE,
        R.string.SIX, R.string.SEVEN, R.string.EIGHT, R.string.NINE, R.string.ZERO)

    /** Taps the keys of the number words the screen asks for; [wrongFirst] taps one wrong key first and deletes it. */
    private fun answer(activity: LdConfirmPinActivity, wrongFirst: Boolean = false) {
        val asked = activity.findViewById<TextView>(R.id.tv_number_title).text.split(", ")
        val keys = asked.map { word -> words.indexOfFirst { activity.getString(it) == word } }
        val pad = activity.findViewById<FlexboxLayout>(R.id.flex_pin)
        if (wrongFirst) {
            // Taps the first key not asked for and removes it with the delete key before giving
            // the real answer.
            pad.getChildAt((0..9).first { it !in keys }).performClick()
            activity.findViewById<android.view.View>(R.id.iv_delete).performClick()
        }
        keys.forEach { pad.getChildAt(it).performClick() }
    }

    @Test
    fun theRightNumbersOpenTheMenuOrAnswerTheCaller() {
        val plain = Robolectric.buildActivity(LdConfirmPinActivity::class.java).setup().get()
        answer(plain, wrongFirst = true)
        assertTrue(plain.isFinishing)
        assertEquals(LdLeftMenuActivity::class.java.name, shadowOf(plain).nextStartedActivity.component?.className)

        val forPaywall = Robolectric.buildActivity(LdConfirmPinActivity::class.java,
            Intent().putExtra("extra_boolean", true)).setup().get()
        answer(forPaywall)
        assertEquals(Activity.RESULT_OK, shadowOf(forPaywall).resultCode)
        assertTrue(shadowOf(forPaywall).resultIntent.getBooleanExtra("extra_boolean", false))
    }

    @Test
    fun wrongNumbersKeepAsking() {
        val activity = Robolectric.buildActivity(LdConfirmPinActivity::class.java).setup().get()
        val asked = activity.findViewById<TextView>(R.id.tv_number_title).text.split(", ")
        // Takes the first three keys not asked for: if the title asks for ONE, TWO, THREE, these
        // are FOUR, FIVE and SIX.
        val wrong = (0..9).filter { i -> activity.getString(words[i]) !in asked }.take(3)
        val pad = activity.findViewById<FlexboxLayout>(R.id.flex_pin)
        wrong.forEach { pad.getChildAt(it).performClick() }
        assertFalse(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}

/*
 * Lets the user pick an image for the profile passed in the intent. Each flexbox child is a card
 * whose second child is an overlay frame. The card's listener receives this activity, the card's
 * position and that overlay. When the profile already has a name, the overlay at its stored image
 * index starts visible and is kept in selectedLayout, which @JvmField exposes to Java as a plain
 * field.
 */
package com.quavovia.kids.ui

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import app.lesson.ui.BaseActivity
import app.lesson.ui.FinishClickListener
import app.lesson.ui.ImageChoiceClickListener

import com.google.android.flexbox.FlexboxLayout
import com.ideerkids.R
import com.quavovia.kids.`object`.LdProfile

class LdChooseImageActivity : BaseActivity() {
    @JvmField var selectedLayout: FrameLayout? = null
    @JvmField var extraFlag = false
    lateinit var ldProfile: LdProfile
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val currentProfile = intent.getParcelableExtra<LdProfile>("extra_object")
        if (currentProfile == null) {
            finish()
            return
        }
        this.ldProfile = currentProfile
        extraFlag = intent.getBooleanExtra("extra_boolean", false)
        setContentView(R.layout.ld_activity_choose_iamge)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(FinishClickListener(this))
        findViewById<TextView>(R.id.tv_title).apply {
            text = findViewById<TextView>(R.id.tv_title)
                .text.toString().replace("%s", ldProfile.name, false)
        }
        val tvCount = findViewById<FlexboxLayout>(R.id.flex_image_parent).childCount
        if (tvCount > 0) {
            for (i in 0 until tvCount) {
                val layout =
                    findViewById<FlexboxLayout>(R.id.flex_image_parent).getChildAt(i) as CardView
                // Assumes each card holds the overlay at child index 1; a different layout shape
                // throws ClassCastException on these casts.
                val imageSelected = layout.getChildAt(1) as FrameLayout
                layout.setOnClickListener(ImageChoiceClickListener(this, i, imageSelected))
                // An empty name leaves every overlay at its layout default and selectedLayout
                // null. For example, with a name set and image_index 2, the third card's overlay
                // is shown.
                if (ldProfile.name.isNotEmpty()) {
                    if (ldProfile.image_index == i) {
                        selectedLayout = imageSelected
                        imageSelected.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    companion object
}

/*
 * Reads a profile from the launching intent, writes its name into the title and makes every child
 * of the image flexbox an age choice. The back button and the choices get listeners built with
 * this activity. Each choice also gets its child position, so the order of children in the layout
 * fixes the index a tap reports.
 */
package com.quavovia.kids.ui

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import app.lesson.ui.AgeChoiceClickListener
import app.lesson.ui.AgeCloseClickListener
import app.lesson.ui.BaseActivity

import com.google.android.flexbox.FlexboxLayout
import com.ideerkids.R
import com.quavovia.kids.`object`.LdProfile

class LdChooseAgeActivity : BaseActivity() {
    lateinit var ldProfile: LdProfile
    @JvmField var extraFlag = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val currentProfile = intent.getParcelableExtra<LdProfile>("extra_object")
        // Without a profile the screen closes before the layout is set, so the lateinit field is
        // never read unset.
        if (currentProfile == null) {
            finish()
            return
        }
        this.ldProfile = currentProfile
        extraFlag = intent.getBooleanExtra("extra_boolean", false)
        setContentView(R.layout.ld_activity_choose_age)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(AgeCloseClickListener(this))
        findViewById<TextView>(R.id.tv_title).apply {
            // The title's own layout text is the template: every "%s" in it becomes the profile
            // name.
            text = findViewById<TextView>(R.id.tv_title)
                .text.toString().replace("%s", ldProfile.name, false)
        }
        val tvCount = findViewById<FlexboxLayout>(R.id.flex_image_parent).childCount
        for (i in 0 until tvCount) {
            findViewById<FlexboxLayout>(R.id.flex_image_parent).getChildAt(i)
                .setOnClickListener(AgeChoiceClickListener(this, i))
        }
    }

    companion object
}

/*
 * Collects a parent's email and name, and enables the next button only while both are non-blank
 * after trimming. The launching intent supplies a boolean under "extra_boolean" and a LawInfo
 * under "extra_object", which are kept in fields of this activity that the click listeners
 * receive.
 */
package com.quavovia.kids.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatEditText
import app.lesson.ui.screens.BaseActivity
import app.lesson.ui.CloseParentLoginListener
import app.lesson.ui.LoginConfirmParentClickListener
import com.ideerkids.R
import com.quavovia.kids.`object`.LawInfo

class LdLoginConfirmParentActivity : BaseActivity() {
    @JvmField
    var lawInfo: LawInfo? = null
    var booleanExtra = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ld_activity_confirm_parent_info)

        // Missing extras fall back to false and null, so code reading lawInfo must handle null.
        booleanExtra = intent.getBooleanExtra("extra_boolean", false)
        lawInfo = intent.getParcelableExtra("extra_object")

        findViewById<Button>(R.id.btn_next).setOnClickListener(LoginConfirmParentClickListener(this))

        findViewById<ImageView>(R.id.iv_back).setOnClickListener(CloseParentLoginListener(this))

        // Called before the watchers are attached, so the button reflects what the fields hold
        // when the screen is created.
        updateNextButton()

        val editTexts = arrayOf(findViewById<AppCompatEditText>(R.id.edit_parent_email), findViewById<AppCompatEditText>(R.id.edit_parent_name))
        // There is one watcher per field, and both call updateNextButton, so an edit to either
        // field re-checks both.
        for (editText in editTexts) {
            editText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                    updateNextButton()
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }
            })
        }

    }


    fun updateNextButton() {
        val isEmailValid = findViewById<AppCompatEditText>(R.id.edit_parent_email).text.toString().trim().isNotEmpty()
        val isPasswordValid = findViewById<AppCompatEditText>(R.id.edit_parent_name).text.toString().trim().isNotEmpty()

        // Example: email "a@b" with name "  " gives false, which leaves the button disabled with
        // the disable background.
        findViewById<Button>(R.id.btn_next).isEnabled = isEmailValid && isPasswordValid
        if (isEmailValid && isPasswordValid) {
            findViewById<Button>(R.id.btn_next).setBackgroundResource(R.drawable.ld_clickable_round1000_btn_normal)
        } else {
            findViewById<Button>(R.id.btn_next).setBackgroundResource(R.drawable.ld_clickable_round1000_btn_disable)
        }
    }
}

/*
 * Takes input in a single text field and enables a confirm button only while the trimmed text is
 * non-empty. A watcher reruns updateConfirmButton after each edit, and onCreate calls it once so
 * an empty field starts disabled. The forgot-password request and back navigation are handled by
 * listener objects that receive this activity, and any progressDialog still set is dismissed in
 * onDestroy.
 */
package com.quavovia.kids.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatEditText
import app.lesson.ui.BaseActivity
import app.lesson.ui.FindPasswordBackListener
import app.lesson.ui.ForgotPasswordClickListener
import com.ideerkids.R

class LdFindPasswordActivity : BaseActivity() {
    companion object {
        const val INITIAL_VALUE = 0
    }

    @JvmField
    var progressDialog: com.afollestad.materialdialogs.MaterialDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ld_activity_find_password)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(FindPasswordBackListener(this))
        findViewById<AppCompatEditText>(R.id.edit_nickname).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                updateConfirmButton()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        findViewById<Button>(R.id.btn_confirm).setOnClickListener(ForgotPasswordClickListener(this))
        // Sets the initial state, since no text change has happened yet to fire the watcher.
        updateConfirmButton()
    }

    override fun onDestroy() {
        super.onDestroy()
        // A dialog left showing is closed with the activity.
        progressDialog?.dismiss()
    }

    /**
     * Whitespace alone counts as empty, so "  " disables the button while " x " enables it.
     */
    fun updateConfirmButton() {
        val s = findViewById<AppCompatEditText>(R.id.edit_nickname).editableText.trim()
        if (s.isNullOrEmpty() == false) {
            findViewById<Button>(R.id.btn_confirm).isEnabled = true
            findViewById<Button>(R.id.btn_confirm).setBackgroundResource(R.drawable.ld_clickable_round1000_btn_normal)
            return
        }
        findViewById<Button>(R.id.btn_confirm).isEnabled = false
        findViewById<Button>(R.id.btn_confirm).setBackgroundResource(R.drawable.ld_clickable_round1000_btn_disable)
    }
}

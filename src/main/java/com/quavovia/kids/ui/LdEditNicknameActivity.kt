/*
 * Lets the user edit the nickname of a profile passed in the "extra_object" extra, keeping the
 * confirm button enabled only while the trimmed text is non-empty. onCreate reads the profile and
 * a boolean extra, and finishes at once if the profile is missing. Otherwise it attaches a text
 * watcher that reruns updateConfirmButton after every edit, then appends the existing name into
 * the field. Saving and closing are handled by listener objects that receive this activity.
 */
package com.quavovia.kids.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatEditText
import app.lesson.ui.BaseActivity
import app.lesson.ui.NicknameCloseListener
import app.lesson.ui.NicknameSaveClickListener
import com.ideerkids.R
import com.quavovia.kids.`object`.LdProfile

class LdEditNicknameActivity : BaseActivity() {
    companion object {}

    /**
     * Only assigned when the extra is present; when it is absent, onCreate returns before anything
     * reads it.
     */
    lateinit var ldProfile: LdProfile
    @JvmField var extraFlag: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val profile = intent.getParcelableExtra<LdProfile>("extra_object")?.also { ldProfile = it }
        // Without a profile the layout is never inflated, so returning here keeps the later
        // findViewById calls from running against missing views.
        if (profile == null) {
            finish()
            return
        }
        extraFlag = intent.getBooleanExtra("extra_boolean", false)
        setContentView(R.layout.ld_activity_edit_nickname)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(NicknameCloseListener(this))
        findViewById<AppCompatEditText>(R.id.edit_nickname).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                updateConfirmButton()
            }

            override fun beforeTextChanged(cs: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(cs: CharSequence, start: Int, before: Int, count: Int) {}
        })
        // Appending goes through the watcher attached just above, so a non-empty name also enables
        // the confirm button.
        if (ldProfile.name.isNotEmpty()) {
            findViewById<AppCompatEditText>(R.id.edit_nickname).editableText.append(ldProfile.name)
        }
        findViewById<Button>(R.id.btn_confirm).setOnClickListener(NicknameSaveClickListener(this))
        // Needed for an empty name, where no text change fires the watcher and the button must
        // start disabled.
        updateConfirmButton()
    }

    /**
     * Trim drops leading and trailing whitespace, so "   " keeps the button disabled while " Ann "
     * enables it.
     */
    fun updateConfirmButton() {
        val trim = findViewById<AppCompatEditText>(R.id.edit_nickname).editableText.trim()
        if (trim.isNotEmpty() == true) {
            findViewById<Button>(R.id.btn_confirm).isEnabled = true
            findViewById<Button>(R.id.btn_confirm).setBackgroundResource(R.drawable.ld_clickable_round1000_btn_normal)
            return
        }
        findViewById<Button>(R.id.btn_confirm).isEnabled = false
        findViewById<Button>(R.id.btn_confirm).setBackgroundResource(R.drawable.ld_clickable_round1000_btn_disable)
    }
}

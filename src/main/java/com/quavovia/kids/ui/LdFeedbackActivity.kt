/*
 * Collects an e-mail address and a feedback message, enabling the send icon and tinting it white
 * only while both trimmed fields are non-empty, and tinting it grey while disabled. The same check
 * is attached as a watcher to each field, and every edit rechecks both fields, not just the one
 * that changed. The e-mail field is prefilled from LingoSkillApplication.env.email when that value
 * is set. Sending is handled by FeedbackSubmitListener, which receives this activity, and any
 * progressDialog still set when the activity is destroyed is dismissed.
 */
package com.quavovia.kids.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.lesson.ui.BaseActivity
import app.lesson.ui.CloseClickListener
import app.lesson.ui.FeedbackSubmitListener
import com.ideerkids.R
import com.quavovia.kids.LingoSkillApplication

class LdFeedbackActivity : BaseActivity() {
    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * Starts null; within this class only onDestroy reads it.
     */
    var progressDialog: com.afollestad.materialdialogs.MaterialDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ld_activity_feedback)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(CloseClickListener(this))
        // Each field gets its own watcher instance, but both run the same check over both fields.
        for (editText in arrayOf<EditText>(findViewById(R.id.edit_email), findViewById(R.id.edit_content))) {
            editText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    // Sending needs both an e-mail and a message
                    var isEnabled = (!findViewById<EditText>(R.id.edit_email).text.toString().trim()
                        .isNullOrEmpty()) && (!findViewById<EditText>(
                        R.id.edit_content
                    ).text.toString().trim().isNullOrEmpty())
                    // For example, e-mail "a@b" with content "   " trims the content to empty, so
                    // the icon stays disabled and grey.
                    findViewById<ImageView>(R.id.iv_bugreport_send).isEnabled = isEnabled
                    if (isEnabled) {
                        findViewById<ImageView>(R.id.iv_bugreport_send).setColorFilter(
                            ContextCompat.getColor(
                                this@LdFeedbackActivity,
                                R.color.color_white
                            )
                        )
                    } else {
                        findViewById<ImageView>(R.id.iv_bugreport_send).setColorFilter(
                            ContextCompat.getColor(
                                this@LdFeedbackActivity,
                                R.color.color_CCCCCC
                            )
                        )
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })
        }
        // Sending starts blocked (grey) while both fields are empty; the watchers keep it from here.
        findViewById<ImageView>(R.id.iv_bugreport_send).isEnabled = false
        findViewById<ImageView>(R.id.iv_bugreport_send).setColorFilter(ContextCompat.getColor(this, R.color.color_CCCCCC))
        val email = LingoSkillApplication.env.email
        // Appending the stored address fires the e-mail watcher, but with the message still empty
        // the icon stays disabled.
        if (!(email == null || email.isEmpty())) {
            findViewById<EditText>(R.id.edit_email).append(
                LingoSkillApplication.env.email
            )
        }
        findViewById<ImageView>(R.id.iv_bugreport_send).setOnClickListener(FeedbackSubmitListener(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // A dialog still showing at destruction is closed along with the activity.
        progressDialog?.dismiss()
    }
}

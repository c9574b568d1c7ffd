/*
 * Drives a sign-in screen: text watchers on the email and password fields re-run
 * updateSignInButton, so the sign-in button is enabled only while both fields hold non-blank text.
 * Taps on sign-in, sign-up and back go to listener objects that receive this activity. The privacy
 * notice gets two clickable, white-coloured ranges, found by searching its text for the terms and
 * privacy strings, and each opens a web page in LdRemoteUrlActivity. When progressDialog is set,
 * the dialog is dismissed as the activity is destroyed.
 */
package com.quavovia.kids.ui

import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import app.lesson.ui.screens.BaseActivity
import app.lesson.ui.ForgotPasswordClickListener2
import app.lesson.ui.LoginCancelClickListener
import app.lesson.ui.LoginClickListener
import app.lesson.ui.LoginConfirmAgeClickListener
import com.afollestad.materialdialogs.MaterialDialog
import com.ideerkids.R
import com.quavovia.kids.LingoSkillApplication

class LdLoginActivity : BaseActivity() {

    /**
     * Public field without accessors, so Java code can set and read it directly; null means there
     * is no dialog to close.
     */
    @JvmField
    var progressDialog: MaterialDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ld_activity_login)

        // Only afterTextChanged does any work, so every edit, including deleting down to empty,
        // re-evaluates the button.
        findViewById<AppCompatEditText>(R.id.edit_email).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                updateSignInButton()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })

        findViewById<AppCompatEditText>(R.id.edit_pwd).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                updateSignInButton()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })

        // Runs once before any typing so the button starts in the right state; with both fields
        // empty it starts disabled.
        updateSignInButton()

        findViewById<Button>(R.id.btn_sign_in).setOnClickListener(LoginClickListener(this))

        findViewById<Button>(R.id.btn_sign_up).setOnClickListener(LoginConfirmAgeClickListener(this))

        findViewById<ImageView>(R.id.iv_back).setOnClickListener(LoginCancelClickListener(this))

        // privacy info
        val privacyInfo = findViewById<TextView>(R.id.tv_privacy_info).text.toString()
        val spannableString = SpannableString(privacyInfo)
        val sco1: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                startActivity(LdRemoteUrlActivity.newIntent(this@LdLoginActivity, "https://www.kidsapp.example/TermsOfUse.htm"))
            }
        }
        // The span covers the first occurrence of the terms string: if the text is "Read Terms and
        // Privacy" and the string is "Terms", start is 5 and end is 10. If the string does not
        // occur, indexOf gives -1 and setSpan throws, so the layout text and both string resources
        // must match.
        spannableString.setSpan(sco1, privacyInfo.indexOf(getString(R.string.terms_of_service)), privacyInfo.indexOf(getString(R.string.terms_of_service)) + getString(R.string.terms_of_service).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val sco2: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                startActivity(LdRemoteUrlActivity.newIntent(this@LdLoginActivity, "https://www.kidsapp.example/PrivacyPolicy.htm"))
            }
        }

        spannableString.setSpan(sco2, privacyInfo.indexOf(getString(R.string.privacy_policy)), privacyInfo.indexOf(getString(R.string.privacy_policy)) + getString(R.string.privacy_policy).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val color2 = LingoSkillApplication.applicationContext().resources.getColor(R.color.color_white, null)
        // The colour spans reuse the exact start and end of the matching clickable spans, so the
        // coloured words and the tap area line up.
        spannableString.setSpan(ForegroundColorSpan(color2), privacyInfo.indexOf(getString(R.string.privacy_policy)), privacyInfo.indexOf(getString(R.string.privacy_policy)) + getString(R.string.privacy_policy).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val color = LingoSkillApplication.applicationContext().resources.getColor(R.color.color_white, null)
        spannableString.setSpan(ForegroundColorSpan(color), privacyInfo.indexOf(getString(R.string.terms_of_service)), privacyInfo.indexOf(getString(R.string.terms_of_service)) + getString(R.string.terms_of_service).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        findViewById<TextView>(R.id.tv_privacy_info).text = spannableString

        // Without LinkMovementMethod the TextView does not route touches to the ClickableSpan
        // objects, and the links do nothing.
        findViewById<TextView>(R.id.tv_privacy_info).movementMethod = LinkMovementMethod.getInstance()


        // find your password
        findViewById<TextView>(R.id.tv_forgot_password).setOnClickListener(ForgotPasswordClickListener2(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing a dialog that is still showing keeps its window from outliving the activity;
        // the ?. call skips this when no dialog was set.
        progressDialog?.dismiss()
    }

    fun updateSignInButton() {
        // The text is trimmed before the check, so a field holding only spaces counts as empty; no
        // email format is checked here.
        val isEmailValid = findViewById<AppCompatEditText>(R.id.edit_email).text.toString().trim().isNotEmpty()

        val isPwdValid = findViewById<AppCompatEditText>(R.id.edit_pwd).text.toString().trim().isNotEmpty()

        findViewById<Button>(R.id.btn_sign_in).isEnabled = isEmailValid && isPwdValid

        // The background follows the enabled state, so a disabled button also looks disabled.
        if (isEmailValid && isPwdValid) {
            findViewById<Button>(R.id.btn_sign_in).setBackgroundResource(R.drawable.ld_clickable_round1000_btn_normal)
        } else {
            findViewById<Button>(R.id.btn_sign_in).setBackgroundResource(R.drawable.ld_clickable_round1000_btn_disable)
        }
    }
}

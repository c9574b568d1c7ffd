/*
 * Runs the sign-up form. It enables the sign-up button only while all four text fields hold
 * non-blank text, and turns two phrases in the privacy line into white, tappable links that open
 * LdRemoteUrlActivity. Typing in any field calls updateSignUpButton through a shared TextWatcher.
 * Clicks on back and sign-up go to listener objects built with this activity.
 */
package com.quavovia.kids.ui

import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.res.ResourcesCompat
import app.lesson.ui.FinishActivityClickListener2
import app.main.lesson.ui.LessonBaseActivity
import app.lesson.ui.SignUpClickListener
import app.widget.dialog.LayoutHost
import com.ideerkids.R
import com.quavovia.kids.LingoSkillApplication
import com.quavovia.kids.`object`.LawInfo
import kotlinx.android.synthetic.main.ld_activity_signup.*

class LdSignUpActivityActivity : LessonBaseActivity() {
    // Nullable and never assigned in this class; onDestroy dismisses it only if something has set
    // it.
    @JvmField
    var loadingDialog: LayoutHost? = null
    // Holds the parcelable passed in under "extra_object"; it stays null when the intent has no
    // such extra.
    @JvmField
    var lawInfo: LawInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.ld_activity_signup)

        lawInfo = intent.getParcelableExtra<LawInfo>("extra_object")

        iv_back.setOnClickListener(
                FinishActivityClickListener2(
                        this
                )
        )

        btn_sign_up.setOnClickListener(
                SignUpClickListener(
                        this
                )
        )

        // Runs once before any typing, so an empty form opens with the button disabled and the
        // disabled background.
        updateSignUpButton()

        // The same check is attached to all four fields; afterTextChanged runs after every edit,
        // including deletions.
        listOf(edit_nickname, edit_email, edit_pwd, edit_confirm_pwd).forEach {
            it.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    updateSignUpButton()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
        }

        // Each span's range comes from the first indexOf match of the localized phrase in the
        // shown text, so both phrases must appear verbatim in tv_privacy_info. For example, in
        // "Agree to Terms and Privacy" with the phrase "Terms", the span covers 9 to 14.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
        val text = tv_privacy_info.text.toString()
        val spannableString = SpannableString(text)

        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(
                        LdRemoteUrlActivity.newIntent(
                                this@LdSignUpActivityActivity,
                                "https://www.sample-app.example/app_TermOfUse.htm"
                        )
                )
            }
        }, text.indexOf(getString(R.string.terms_of_service)), text.indexOf(getString(R.string.terms_of_service)) + getString(R.string.terms_of_service).length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(
                        LdRemoteUrlActivity.newIntent(
                                this@LdSignUpActivityActivity,
                                "https://www.sample-app.example/app_PrivacyPolicy.htm"
                        )
                )
            }
        }, text.indexOf(getString(R.string.privacy_policy)), text.indexOf(getString(R.string.privacy_policy)) + getString(R.string.privacy_policy).length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // These colour spans cover the same ranges as the click spans, so only the two link
        // phrases turn white.
        spannableString.setSpan(ForegroundColorSpan(ResourcesCompat.getColor(LingoSkillApplication.applicationContext().resources, R.color.color_white, null)), text.indexOf(getString(R.string.privacy_policy)), text.indexOf(getString(R.string.privacy_policy)) + getString(R.string.privacy_policy).length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(ResourcesCompat.getColor(LingoSkillApplication.applicationContext().resources, R.color.color_white, null)), text.indexOf(getString(R.string.terms_of_service)), text.indexOf(getString(R.string.terms_of_service)) + getString(R.string.terms_of_service).length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        tv_privacy_info.text = spannableString
        // Without LinkMovementMethod, the TextView would not send taps to the ClickableSpans.
        tv_privacy_info.movementMethod = LinkMovementMethod.getInstance()
    }

    // Each field is trimmed first, so whitespace-only input counts as empty. A password of three
    // spaces keeps the button disabled. This check does not compare the password with its
    // confirmation.
    fun updateSignUpButton() {
        val strNick = edit_nickname.text.toString().trim()
        val strEmail = edit_email.text.toString().trim()
        val strPwd = edit_pwd.text.toString().trim()
        val strConfirmPwd = edit_confirm_pwd.text.toString().trim()

        btn_sign_up.isEnabled = strNick.isNotEmpty() && strEmail.isNotEmpty() && strPwd.isNotEmpty() && strConfirmPwd.isNotEmpty()

        // The background follows the enabled state just set, so the look and the clickability
        // change together.
        if (btn_sign_up.isEnabled) {
            btn_sign_up.setBackgroundResource(R.drawable.ld_clickable_round1000_btn_normal)
        } else {
            btn_sign_up.setBackgroundResource(R.drawable.ld_clickable_round1000_btn_disable)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // The safe call skips the dismiss when no dialog was created.
        loadingDialog?.dismiss()
    }

    companion object {
        const val zeroIndex = 0
    }
}

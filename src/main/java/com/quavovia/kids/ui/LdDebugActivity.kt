/*
 * Developer screen whose buttons each get a listener built with this activity, plus a switch that
 * reflects LingoSkillApplication.isDebugBuy. showUpdateLessonDialog puts up a wait dialog that the
 * user cannot cancel and keeps it in loadingDialog, which is null until the first call.
 */
package com.quavovia.kids.ui

import android.os.Bundle
import android.widget.Button

import androidx.appcompat.widget.SwitchCompat

import app.lesson.ui.BaseActivity
import app.lesson.ui.DebugClickListener
import app.lesson.ui.DebugDownloadClickListener
import app.lesson.ui.DebugPreloadClickListener
import app.lesson.ui.DebugTestClickListener
import app.lesson.ui.DebugToggleListener
import app.lesson.ui.OneQuestionToggleListener

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.customview.customView

import com.ideerkids.R
import com.quavovia.kids.LingoSkillApplication

class LdDebugActivity : BaseActivity() {
    companion object {
        const val DEFAULT_INDEX = 0
    }
    var loadingDialog: MaterialDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ld_activity_debug)
        findViewById<Button>(R.id.go).setOnClickListener(DebugTestClickListener(this))
        findViewById<Button>(R.id.btn_only_one_test).setOnClickListener(OneQuestionToggleListener(this))
        findViewById<Button>(R.id.btn_update_lesson).setOnClickListener(DebugDownloadClickListener(this))
        findViewById<Button>(R.id.btn_generate_pre_datebase).setOnClickListener(DebugPreloadClickListener(this))
        findViewById<SwitchCompat>(R.id.switch_debug_buy)
            .setOnClickListener(DebugToggleListener.INSTANCE)
        // Setting isChecked after attaching the click listener does not trigger it, because click
        // listeners fire only on taps. The switch therefore just mirrors the current flag.
        findViewById<SwitchCompat>(R.id.switch_debug_buy).isChecked =
            LingoSkillApplication.isDebugBuy
        findViewById<Button>(R.id.btn_open_all_lesson).setOnClickListener(DebugClickListener(this))
    }

    fun showUpdateLessonDialog() {
        // Dismissing the previous dialog first keeps repeated calls from stacking dialogs before
        // the reference is overwritten.
        loadingDialog?.dismiss()
        loadingDialog = MaterialDialog(this, ModalDialog).apply {
            title(null, "\u66f4\u65b0\u8bfe\u7a0b")
            customView(R.layout.dialog_wait)
            // With cancelable false, back presses and outside taps leave the dialog up until code
            // dismisses it through loadingDialog.
            cancelable(false)
        }
        loadingDialog?.show()
    }
}

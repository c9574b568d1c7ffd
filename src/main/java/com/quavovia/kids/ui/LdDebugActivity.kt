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

import b.a.a.e_2
import b.a.a.f_2

import com.ideerkids.R
import com.quavovia.kids.LingoSkillApplication

class LdDebugActivity : BaseActivity() {
    companion object {
        const val DEFAULT_INDEX = 0
    }
    var loadingDialog: e_2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ld_activity_debug)
        findViewById<Button>(R.id.go).setOnClickListener(DebugTestClickListener(this))
        findViewById<Button>(R.id.btn_only_one_test).setOnClickListener(OneQuestionToggleListener(this))
        findViewById<Button>(R.id.btn_update_lesson).setOnClickListener(DebugDownloadClickListener(this))
        findViewById<Button>(R.id.btn_generate_pre_datebase).setOnClickListener(DebugPreloadClickListener(this))
        findViewById<SwitchCompat>(R.id.switch_debug_buy)
            .setOnClickListener(DebugToggleListener)
        // Setting isChecked does not fire the OnClickListener attached above, so syncing the
        // switch with LingoSkillApplication.isDebugBuy never toggles the flag.
        findViewById<SwitchCompat>(R.id.switch_debug_buy).isChecked =
            LingoSkillApplication.isDebugBuy
        findViewById<Button>(R.id.btn_open_all_lesson).setOnClickListener(DebugClickListener(this))
    }

    fun showUpdateLessonDialog() {
        // Any dialog from an earlier call is dismissed first, so repeated calls leave only one
        // open.
        loadingDialog?.dismiss()
        loadingDialog = e_2(this, b.a.a.a.a).apply {
            e_2.g(this, null, "\u66f4\u65b0\u8bfe\u7a0b", 1)
            f_2.e(this, R.layout.dialog_wait, null, false, false, false, false, 62)
            a(false)
        }
        loadingDialog?.show()
    }
}

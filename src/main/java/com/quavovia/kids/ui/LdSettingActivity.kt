/*
 * Sets up the settings screen once in onCreate. Each switch and the speed label are filled from
 * stored values on LingoSkillApplication.envInstance, and each control's click goes to a listener
 * object built with this activity. The account rows are shown or hidden by whether the user is
 * logged in. All view access comes after setContentView, because the synthetic view references
 * only resolve once the layout is inflated.
 */
package com.quavovia.kids.ui

import android.os.Bundle
import android.view.View
import app.lesson.ui.AudioEffectToggleListener
import app.lesson.ui.CloseActivityListener
import app.lesson.ui.EraseCacheClickListener
import app.main.lesson.ui.LessonBaseActivity
import app.lesson.ui.SpeechRecognizeToggleListener
import app.lesson.ui.SpeedDecreaseClickListener
import app.lesson.ui.SpeedUpClickListener
import com.ideerkids.R
import com.quavovia.kids.LingoSkillApplication
import kotlinx.android.synthetic.main.ld_activity_settings.*

class LdSettingActivity : LessonBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.ld_activity_settings)

        switch_audio.setOnClickListener(
                AudioEffectToggleListener(
                        this
                )
        )
        // Setting isChecked in code does not call an OnClickListener, so loading the stored state
        // here does not go through AudioEffectToggleListener.
        switch_audio.isChecked = LingoSkillApplication.envInstance.isAudioEffectOn

        iv_back.setOnClickListener(
                CloseActivityListener(
                        this
                )
        )

        // For a guest, GONE hides the account card and ll_combine and also frees their space, so
        // the rows below move up.
        if (LingoSkillApplication.envInstance.isUnloginUser) {
            card_user_info.visibility = View.GONE
            ll_combine.visibility = View.GONE
        } else {
            card_user_info.visibility = View.VISIBLE
            ll_combine.visibility = View.VISIBLE
            tv_nick_name.setText(LingoSkillApplication.envInstance.nickName)
            tv_email.setText(LingoSkillApplication.envInstance.email)
            // Every logged-in user gets the email-and-password label; the method is not read from
            // envInstance.
            tv_login_method.setText(this.getString(R.string.log_in_method_email_pwd))
        }

        ll_clear_cache.setOnClickListener(
                EraseCacheClickListener(
                        this
                )
        )

        // The stored speed's string form gets a percent sign appended, so a stored value of 80
        // reads as 80%. This class sets the label only here.
        tv_speed.setText(
                "${LingoSkillApplication.envInstance.audioSpeed}%"
        )

        iv_plus_speed.setOnClickListener(
                SpeedUpClickListener(
                        this
                )
        )

        iv_remove_speed.setOnClickListener(
                SpeedDecreaseClickListener(
                        this
                )
        )

        switch_speech_recognize.setOnClickListener(
                SpeechRecognizeToggleListener(
                        this
                )
        )
        // As with the audio switch, the listener is attached first and the stored state is loaded
        // afterwards.
        switch_speech_recognize.isChecked =
                LingoSkillApplication.envInstance.isSpeechRecognizeOn
    }

    companion object {
        const val zeroIndex = 0
    }
}

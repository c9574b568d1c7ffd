/*
 * Shows the end-of-test screen. onCreate creates a SoundPlayer, reads a long from the intent and
 * gets a ProfileViewModel, all before any listener or observer is attached, so each of them finds
 * those fields set. Changes to the view model's progress are handled by TestFinishObserver, and
 * the finish button and star animation have their own listener objects.
 */
package com.quavovia.kids.ui

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.audio.SoundPlayer
import app.main.lesson.ui.LessonBaseActivity
import app.lesson.ui.StarAnimationListener
import app.lesson.ui.TestFinishCloseListener
import app.lesson.ui.TestFinishObserver
import app.lesson.download.ProfileViewModel as LdUserInfoViewModel
import com.ideerkids.R
import kotlinx.android.synthetic.main.ld_activity_test_finish.*

class LdTestFinishActivity : LessonBaseActivity() {
    lateinit var exoAudioPlayer: SoundPlayer
    // Public through @JvmField so the listener and observer objects built with this activity can
    // read it; it is 0 until onCreate runs.
    @JvmField
    var elapsedTime = 0L
    lateinit var userInfoViewModel: LdUserInfoViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        exoAudioPlayer = SoundPlayer(
                this
        )
        // The finished lesson's id, as the lesson screen hands it over.
        // Defaults to 0 when the intent has no "extra_long".
        elapsedTime = intent.getLongExtra("extra_long", 0)

        // ViewModelProvider(this) scopes the view model to this activity, so the same instance is
        // returned after a configuration change.
        userInfoViewModel = ViewModelProvider(this).get(LdUserInfoViewModel::class.java)

        setContentView(R.layout.ld_activity_test_finish)

        btn_finish.setOnClickListener(
                TestFinishCloseListener(
                        this
                )
        )

        lottie_finish.addLottieOnCompositionLoadedListener(StarAnimationListener(
                this
        ))

        // With this activity as the lifecycle owner, the observer gets updates only while the
        // activity is at least started, and it is removed when the activity is destroyed.
        userInfoViewModel.progress.observe(this, TestFinishObserver(
                this
        ))
    }

    override fun onDestroy() {
        super.onDestroy()

        exoAudioPlayer.releasePlayer()
    }

    companion object {
        const val zeroIndex = 0
    }
}

/*
 * Shows the launch logo as a Lottie animation and gives a SoundPlayer to the code that runs once
 * the animation is loaded. The player is created in onCreate and released in onDestroy.
 */
package com.quavovia.kids.ui

import android.os.Bundle
import app.audio.SoundPlayer
import app.main.lesson.ui.LessonBaseActivity
import app.lesson.ui.SplashAnimationStarter
import com.ideerkids.R
import kotlinx.android.synthetic.main.ld_activity_splash_animation.*

class LdSplashAnimationActivity : LessonBaseActivity() {
    // Created in onCreate before any listener can run, so SplashAnimationStarter never meets an
    // uninitialized player.
    lateinit var exoAudioPlayer: SoundPlayer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        exoAudioPlayer = SoundPlayer(
                this
        )

        setContentView(R.layout.ld_activity_splash_animation)

        lav_logo.setAnimation(R.raw.logolaunch)
        // The listener runs once the composition from the raw resource has finished loading, not
        // at the moment the animation is set.
        lav_logo.addLottieOnCompositionLoadedListener(
                SplashAnimationStarter(
                        this
                )
        )
    }

    override fun onDestroy() {
        super.onDestroy()

        // Releasing here ties the player's lifetime to this activity.
        exoAudioPlayer.releasePlayer()
    }

    companion object {
        const val zeroIndex = 0
    }
}

/*
 * Checks the settings screen under Robolectric. The two switches and the playback speed must be
 * written to the conf shared preferences and reappear after the activity is destroyed and built
 * again. Clearing the cache must empty DataPaths.dataDir only after its confirm dialog. open
 * builds and sets up a fresh activity on each call.
 */
package com.quavovia.kids.ui

import android.content.Context
import app.audio.DataPaths
import com.afollestad.materialdialogs.MaterialDialog
import com.quavovia.kids.LingoSkillApplication
import kotlinx.android.synthetic.main.ld_activity_settings.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {

    private fun open() = Robolectric.buildActivity(LdSettingActivity::class.java).setup()

    @Test
    fun switchesAndSpeedSurviveARestartAndSpeedStaysWithin50To150() {
        val env = LingoSkillApplication.getEnv()
        // Known starting values, so each click turns a switch off and the speed starts at 100.
        env.isAudioEffectOn = true
        env.isSpeechRecognizeOn = true
        env.audioSpeed = 100
        val first = open()
        first.get().switch_audio.performClick()
        first.get().switch_speech_recognize.performClick()
        // Seven taps up from 100 still read 150%, and twelve taps down later read 50%, so the
        // speed is held within 50..150 whatever the step.
        repeat(7) { first.get().iv_plus_speed.performClick() }
        // A full teardown before reopening, so the values must come from storage, not from the
        // live activity.
        first.pause().stop().destroy()

        val again = open().get()
        assertEquals(false, again.switch_audio.isChecked)
        assertEquals(false, again.switch_speech_recognize.isChecked)
        assertEquals("150%", again.tv_speed.text.toString())
        val conf = again.getSharedPreferences("conf", Context.MODE_PRIVATE)
        assertEquals(false, conf.getBoolean("isAudioEffectOn", true))
        assertEquals(150, conf.getInt("audioSpeed", 0))

        repeat(12) { again.iv_remove_speed.performClick() }
        assertEquals("50%", again.tv_speed.text.toString())
        assertEquals(50, conf.getInt("audioSpeed", 0))
    }

    @Test
    fun eraseCacheAfterConfirmEmptiesTheDataFolder() {
        val dir = File(DataPaths.dataDir)
        // A subfolder and two files, one of them nested, show what the erase keeps and what it
        // removes.
        File(dir, "lesson").mkdirs()
        File(dir, "a.mp3").writeText("a")
        File(dir, "lesson/b.png").writeText("b")
        val activity = open().get()

        activity.ll_clear_cache.performClick()
        // The click only shows the confirm dialog; nothing is deleted yet.
        assertTrue(File(dir, "a.mp3").exists())
        (ShadowDialog.getLatestDialog() as MaterialDialog)
            .findViewById<android.view.View>(com.afollestad.materialdialogs.R.id.md_button_positive).performClick()

        val end = System.currentTimeMillis() + 5000
        // The result arrives after the click returns, so the main looper is pumped until a toast
        // appears or five seconds pass.
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertEquals("Success", ShadowToast.getTextOfLatestToast())
        // The lesson folder stays but is emptied, while top-level files are removed.
        assertEquals(listOf("lesson"), dir.list()!!.toList())
        assertEquals(0, File(dir, "lesson").list()!!.size)
    }
}

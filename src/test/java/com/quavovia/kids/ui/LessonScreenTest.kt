package com.quavovia.kids.ui

import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import app.audio.DataPaths
import app.lesson.base.BasePlayerFragment
import app.lesson.bindDownloadService
import app.lesson.idleUntil
import app.lesson.ui.WordModelFragment
import com.ideerkids.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import stub.server.StandInServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LessonScreenTest {

    private fun open(extras: Intent.() -> Unit): LdLessonTestActivity {
        StandInServer.startForApp()
        bindDownloadService()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        File(DataPaths.dataDir).deleteRecursively()
        val intent = Intent(RuntimeEnvironment.getApplication(), LdLessonTestActivity::class.java).apply(extras)
        return Robolectric.buildActivity(LdLessonTestActivity::class.java, intent).setup().get()
    }

    private fun LdLessonTestActivity.shown() = supportFragmentManager.findFragmentById(R.id.fl_body) as BasePlayerFragment?

    /** Ends the exercise shown (its holder's reset) and waits until the screen has moved on. */
    private fun LdLessonTestActivity.finishExercise() {
        val current = shown()!!
        current.playerHolder!!.reset()
        idleUntil(20000) { isFinishing || shown() !== current }
    }

    @Test
    fun aLessonIsDownloadedAndSteppedThroughToTheFinishScreen() {
        // Lesson 201: the cards of "sun" and "moon", then the deer-and-bubbles game on both.
        val activity = open { putExtra("extra_long", 201L) }
        idleUntil(30000) { activity.shown() != null }
        assertEquals(listOf(201L, 202L, 0L), activity.viewModel.testModels.map { it.elemId })
        assertEquals(listOf(0, 0, 7), activity.viewModel.testModels.map { it.modelType })
        assertEquals(100, activity.findViewById<ProgressBar>(R.id.pb_download).progress)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ll_dl_status).visibility)
        assertTrue(activity.shown() is WordModelFragment)
        // Every file the lesson's exercises open, the game's word-part clips among them.
        for (name in listOf("lsta-w-p-201-sun.png", "lsta-w-json-202.json", "lsta-w-202.mp3",
                "lsta-w-sub-201-201.mp3", "lsta-w-sub-201-202.mp3", "lsta-w-sub-202-203.mp3", "lsta-w-sub-202-204.mp3")) {
            assertTrue(name, File(DataPaths.dataDir + name).length() > 0)
        }

        // Each finished exercise leads to the next, the last to the finish screen.
        repeat(3) { activity.finishExercise() }
        assertTrue(activity.isFinishing)
        val finish = shadowOf(activity).nextStartedActivity
        assertEquals(LdTestFinishActivity::class.java.name, finish.component!!.className)
        assertEquals(201L, finish.getLongExtra("extra_long", -1))
    }

    @Test
    fun eachFinishedExerciseShowsExactlyTheNextOne() {
        // Ten word cards: about half the steps play a congratulation first (a random choice), so
        // nearly every run plays several.
        val key = (0 until 10).joinToString("#") { "0:${it % 4 + 1}:0;1;1" }
        val activity = open { putExtra("extra_string", key) }
        idleUntil(30000) { activity.shown() != null }
        for (step in 1 until 10) {
            activity.finishExercise()
            assertEquals(step + 1, activity.viewModel.curLoadIndex)
            assertFalse(activity.isFinishing)
        }
        activity.finishExercise()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aLessonThatCannotBeLoadedClosesTheScreen() {
        // A lesson id with no lesson, and a debug key naming a word with no card.
        for (extras in listOf<Intent.() -> Unit>({ putExtra("extra_long", 999L) }, { putExtra("extra_string", "0:999:0;1;1") })) {
            val activity = open(extras)
            idleUntil(10000) { activity.isFinishing }
            assertTrue(activity.isFinishing)
        }
    }
}

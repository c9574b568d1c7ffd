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

    @Test
    fun aLessonIsDownloadedAndSteppedThroughToTheFinishScreen() {
        StandInServer.startForApp()
        bindDownloadService()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        File(DataPaths.dataDir).deleteRecursively()
        val intent = Intent(RuntimeEnvironment.getApplication(), LdLessonTestActivity::class.java).putExtra("extra_long", 1L)
        val activity = Robolectric.buildActivity(LdLessonTestActivity::class.java, intent).setup().get()
        fun shown() = activity.supportFragmentManager.findFragmentById(R.id.fl_body) as BasePlayerFragment?

        idleUntil(30000) { shown() != null }
        assertEquals(listOf(0, 0, 1), activity.viewModel.testModels.map { it.elemType })
        assertEquals(listOf(1L, 2L, 1L), activity.viewModel.testModels.map { it.elemId })
        assertEquals(100, activity.findViewById<ProgressBar>(R.id.pb_download).progress)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ll_dl_status).visibility)
        assertTrue(shown() is WordModelFragment)
        for (name in listOf("lsta-w-p-2-dog.png", "lsta-w-json-1.json", "lsta-w-sub-1-2.mp3", "lsta-s-1.mp3", "lsta-s-json-1.json")) {
            assertTrue(name, File(DataPaths.dataDir + name).length() > 0)
        }

        // Each finished exercise (its holder's reset) leads to the next, the last to the finish screen.
        for (step in 1..3) {
            val current = shown()!!
            current.playerHolder!!.reset()
            idleUntil(20000) { activity.isFinishing || shown() !== current }
        }
        assertTrue(activity.isFinishing)
        val finish = shadowOf(activity).nextStartedActivity
        assertEquals(LdTestFinishActivity::class.java.name, finish.component!!.className)
        assertEquals(1L, finish.getLongExtra("extra_long", -1))
    }
}

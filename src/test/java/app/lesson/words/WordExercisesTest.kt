package app.lesson.words

import android.os.Bundle
import android.view.View
import app.audio.DataPaths
import app.lesson.ExerciseHost
import app.lesson.base.BasePlayerFragment
import app.lesson.ui.WordModelFragment
import com.ideerkids.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The word exercises (W0–W8) hosted as the lesson screen hosts them, on the sample words 101–106. */
@RunWith(RobolectricTestRunner::class)
class WordExercisesTest {

    @Before
    fun media() {
        // What the lesson's download step leaves in the data folder.
        val dir = File(DataPaths.dataDir).apply { mkdirs() }
        File("stubs/server/media").listFiles()!!.filter { it.name.matches(Regex("lsta-w-.*10[1-6][-.].*")) }
            .forEach { it.copyTo(File(dir, it.name), overwrite = true) }
    }

    private fun host(fragment: BasePlayerFragment, elemId: Long): ExerciseHost {
        fragment.arguments = Bundle().apply { putLong("extra_long", elemId) }
        return ExerciseHost(fragment).also { it.run(1500) }
    }

    private fun ExerciseHost.view(id: Int): View = fragment.requireView().findViewById(id)

    @Test
    fun wordCardMovesOnWhenItsPictureHasPlayed() {
        val host = host(WordModelFragment(), 101)
        assertEquals("0:101:0", host.source)
        host.run(1000)
        assertEquals(0, host.nextCount)

        host.view(R.id.root_parent).performClick()
        host.run(2000)
        assertEquals(1, host.nextCount)
    }
}

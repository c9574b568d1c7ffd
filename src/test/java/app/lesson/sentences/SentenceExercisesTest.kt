package app.lesson.sentences

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.audio.DataPaths
import app.lesson.ExerciseHost
import app.lesson.ui.SentenceFragment
import app.lesson.ui.SentenceModelFragment
import app.lesson.ui.SentenceModelFragment2
import app.lesson.ui.SentenceTestFragment2
import app.lesson.ui.SentenceTestFragment4
import app.lesson.ui.SentenceTestFragment5
import app.lesson.ui.TestFragment
import app.lesson.ui.WordModelTestFragment
import com.ideerkids.R
import com.quavovia.kids.`object`.LdSentence
import com.quavovia.kids.`object`.LdWord
import com.quavovia.kids.`object`.TestModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/** The sentence exercises (S0–S6) and the bubble game (W7), hosted as the lesson screen hosts them, on the sample content 201–209. */
@RunWith(RobolectricTestRunner::class)
class SentenceExercisesTest {

    @Before
    fun media() {
        // What the lesson's download step leaves in the data folder.
        val dir = File(DataPaths.dataDir).apply { mkdirs() }
        File("stubs/server/media").listFiles()!!.filter { it.name.matches(Regex("lsta-.*-(2\\d\\d|323)[-.].*")) }
            .forEach { it.copyTo(File(dir, it.name), overwrite = true) }
    }

    /** Lets time pass on the main looper in step with the clock, so the io timers and the animations keep pace. */
    private fun ExerciseHost.wait(millis: Long) {
        var last = System.currentTimeMillis()
        val end = last + millis
        while (last < end) {
            Thread.sleep(10)
            val now = System.currentTimeMillis()
            ShadowLooper.idleMainLooper(now - last, TimeUnit.MILLISECONDS)
            last = now
        }
    }

    /** Waits (at most [millis]) until [done] holds. */
    private fun ExerciseHost.waitFor(millis: Long = 10000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) wait(100)
    }

    private fun ExerciseHost.view(id: Int): View = fragment.requireView().findViewById(id)

    private fun ExerciseHost.children(id: Int): List<View> = (view(id) as ViewGroup).let { g -> (0 until g.childCount).map { g.getChildAt(it) } }

    /** Drags [v] by finger from where it stands onto [to]. */
    private fun ExerciseHost.drag(v: View, to: View) {
        val from = IntArray(2).also { v.getLocationInWindow(it) }
        val at = IntArray(2).also { to.getLocationInWindow(it) }
        fun touch(action: Int, x: Int, y: Int) = v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x.toFloat(), y.toFloat(), 0))
        touch(MotionEvent.ACTION_DOWN, from[0], from[1])
        wait(100)
        touch(MotionEvent.ACTION_MOVE, at[0] + (to.width - v.width) / 2, at[1] + (to.height - v.height) / 2)
        wait(100)
        touch(MotionEvent.ACTION_UP, at[0] + (to.width - v.width) / 2, at[1] + (to.height - v.height) / 2)
    }

    private fun sentence(fragment: app.lesson.base.BasePlayerFragment, id: Long): ExerciseHost {
        fragment.arguments = Bundle().apply { putLong("extra_long", id) }
        return ExerciseHost(fragment).also { it.wait(1500) }
    }

    @Test
    fun deerBubblesMoveOnOnlyWhenEachHeardWordIsTapped() {
        // Frames come with the clock, so the bubbles take their eight seconds to fly by.
        ShadowChoreographer.setPaused(true)
        val model = TestModel(0, 0, 7, longArrayOf(201, 202))
        val host = ExerciseHost(WordModelTestFragment().apply { arguments = Bundle().apply { putParcelable("extra_object", model) } })
        host.waitFor { host.source != null && host.children(R.id.flex_body).isNotEmpty() }
        assertEquals("0:0:7", host.source)
        fun heard() = host.children(R.id.flex_body).joinToString("") { it.findViewById<TextView>(R.id.tv_word).text }
        fun bubbles() = host.children(R.id.root_parent).filter { it.tag is LdWord }
        repeat(2) { round ->
            // The heard word's parts stand in flex_body; the bubbles of this round fly by.
            val word = heard()
            val before = bubbles()
            host.waitFor { bubbles().any { it !in before && (it.tag as LdWord).word == word } }
            if (round == 0) {
                host.waitFor { bubbles().any { (it.tag as LdWord).word != word } }
                bubbles().first { (it.tag as LdWord).word != word }.performClick()
                host.wait(1500)
                assertEquals(0, host.nextCount)
            }
            bubbles().first { it !in before && (it.tag as LdWord).word == word }.performClick()
            host.waitFor { host.nextCount == 1 || heard() != word }
        }
        assertEquals(1, host.nextCount)
    }

    @Test
    fun sentenceCardMovesOnAfterItsPictureIsTapped() {
        val host = sentence(SentenceFragment.newInstance(201), 201)
        assertEquals("1:201:0", host.source)
        assertEquals("I see the sun.", (host.view(R.id.tv_word) as TextView).text)
        host.wait(2500)
        assertEquals(0, host.nextCount)
        host.view(R.id.iv_word_pic).performClick()
        host.wait(3000)
        assertEquals(1, host.nextCount)
    }

    @Test
    fun sentencePictureIntoTheFrameMovesOnOnlyWhenItIsTheHeardOne() {
        val host = sentence(SentenceTestFragment4(), 201)
        assertEquals("1:201:2", host.source)
        val options = listOf(R.id.lav_option_1, R.id.lav_option_2, R.id.lav_option_3).map { host.view(it) }
        host.drag(options.first { (it.tag as LdSentence).sentenceId != 201L }, host.view(R.id.frame_empty))
        host.wait(2500)
        assertEquals(0, host.nextCount)
        host.drag(options.first { (it.tag as LdSentence).sentenceId == 201L }, host.view(R.id.frame_empty))
        host.waitFor { host.nextCount > 0 }
        assertEquals(1, host.nextCount)
    }

    /** The blank of a sentence exercise (the flex_body item tagged with the word it wants) and the options in ll_btm_elem. */
    private fun ExerciseHost.blank() = children(R.id.flex_body).first { it.tag is LdWord }

    private fun ExerciseHost.option(wordId: Long) = children(R.id.ll_btm_elem).first { (it.tag as LdWord).wordId == wordId }

    @Test
    fun wordBlankMovesOnOnlyWithTheSentencesWord() {
        val host = sentence(TestFragment(), 202)
        assertEquals("1:202:4", host.source)
        host.drag(host.option(203), host.blank())
        host.wait(2500)
        assertEquals(0, host.nextCount)
        host.drag(host.option(202), host.blank())
        host.waitFor { host.nextCount > 0 }
        assertEquals(1, host.nextCount)
    }

    @Test
    fun pictureBlankMovesOnOnlyWithThePicturesWord() {
        val host = sentence(SentenceTestFragment5(), 203)
        assertEquals("1:203:3", host.source)
        host.drag(host.option(204), host.blank())
        host.wait(2500)
        assertEquals(0, host.nextCount)
        host.drag(host.option(203), host.blank())
        host.waitFor { host.nextCount > 0 }
        assertEquals(1, host.nextCount)
    }

    @Test
    fun pictureOptionIntoTheBlankMovesOnOnlyWhenItIsTheSentencesWord() {
        val host = sentence(SentenceTestFragment2(), 202)
        assertEquals("1:202:6", host.source)
        host.drag(host.option(203), host.blank())
        host.wait(2500)
        assertEquals(0, host.nextCount)
        host.drag(host.option(202), host.blank())
        host.waitFor { host.nextCount > 0 }
        assertEquals(1, host.nextCount)
    }

    @Test
    fun sentenceSoundOntoThePictureMovesOnOnlyWhenItIsThePicturesSentence() {
        val host = sentence(SentenceModelFragment2(), 201)
        assertEquals("1:201:1", host.source)
        val sounds = listOf(R.id.iv_audio_1, R.id.iv_audio_2, R.id.iv_audio_3).map { host.view(it) }
        for (id in listOf(202L, 201L)) {
            // A sound is tapped to hear it, then dragged onto the picture.
            val sound = sounds.first { (it.tag as LdSentence).sentenceId == id }
            sound.performClick()
            host.wait(500)
            host.drag(sound, host.view(R.id.frame_empty))
            if (id == 202L) host.wait(2500).also { assertEquals(0, host.nextCount) }
        }
        host.waitFor { host.nextCount > 0 }
        assertEquals(1, host.nextCount)
    }

    @Test
    fun wordSoundIntoTheBlankMovesOnOnlyWhenItIsTheSentencesWord() {
        val host = sentence(SentenceModelFragment(), 202)
        assertEquals("1:202:5", host.source)
        for (id in listOf(203L, 202L)) {
            // A word's sound is tapped to hear it, then dragged onto the blank.
            host.option(id).performClick()
            host.wait(500)
            host.drag(host.option(id), host.blank())
            if (id == 203L) host.wait(2500).also { assertEquals(0, host.nextCount) }
        }
        host.waitFor { host.nextCount > 0 }
        assertEquals(1, host.nextCount)
    }
}

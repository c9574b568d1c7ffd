package app.lesson.sentences

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.lesson.ExerciseHost
import com.ideerkids.R
import com.quavovia.kids.`object`.LdSentence
import com.quavovia.kids.`object`.LdWord
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The sentence exercises (S0–S6) and the bubble game (W7), each opened on the lesson screen by its key, on the sample content 201–209. */
@RunWith(RobolectricTestRunner::class)
class SentenceExercisesTest {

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

    /** Opens the sentence exercise of model [modelType] on sentence [id] on the lesson screen, by the debug screen's key. */
    private fun sentence(id: Long, modelType: Int): ExerciseHost = ExerciseHost("1:$id:$modelType;1;1").also { it.wait(1500) }

    @Test
    fun deerBubblesMoveOnOnlyWhenEachHeardWordIsTapped() {
        // Frames come with the clock, so the bubbles take their eight seconds to fly by.
        ShadowChoreographer.setPaused(true)
        val host = ExerciseHost("0:201:7-0:202:7;1;1")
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
        val host = sentence(201, 0)
        assertEquals("1:201:0", host.source)
        assertEquals("I see the sun.", (host.view(R.id.tv_word) as TextView).text)
        host.wait(2500)
        assertEquals(0, host.nextCount)
        host.view(R.id.iv_word_pic).performClick()
        host.wait(3000)
        assertEquals(1, host.nextCount)
    }

    @Test
    fun sentenceCardMovesOnOnceHoweverOftenItsPictureIsTapped() {
        val host = ExerciseHost("1:201:0;1;1#1:202:0;1;1").also { it.wait(1500) }
        repeat(3) { host.view(R.id.iv_word_pic).performClick() }
        host.waitFor { host.source == "1:202:0" }
        host.wait(3000)
        assertEquals("1:202:0", host.source)
        assertEquals(0, host.nextCount)
    }

    @Test
    fun sentencePictureIntoTheFrameMovesOnOnlyWhenItIsTheHeardOne() {
        val host = sentence(201, 2)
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
        val host = sentence(202, 4)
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
        val host = sentence(203, 3)
        assertEquals("1:203:3", host.source)
        // The blank shows as a grey box the size of its hidden answer.
        assertEquals(host.blank().width, host.blank().findViewById<View>(R.id.frame_bg).width)
        host.drag(host.option(204), host.blank())
        host.wait(2500)
        assertEquals(0, host.nextCount)
        host.drag(host.option(203), host.blank())
        host.waitFor { host.nextCount > 0 }
        assertEquals(1, host.nextCount)
    }

    @Test
    fun pictureOptionIntoTheBlankMovesOnOnlyWhenItIsTheSentencesWord() {
        val host = sentence(202, 6)
        assertEquals("1:202:6", host.source)
        // The blank shows as a grey box the size of its hidden answer.
        assertEquals(host.blank().width, host.blank().findViewById<View>(R.id.frame_bg).width)
        host.drag(host.option(203), host.blank())
        host.wait(2500)
        assertEquals(0, host.nextCount)
        host.drag(host.option(202), host.blank())
        host.waitFor { host.nextCount > 0 }
        assertEquals(1, host.nextCount)
    }

    @Test
    fun sentenceSoundOntoThePictureMovesOnOnlyWhenItIsThePicturesSentence() {
        val host = sentence(201, 1)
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
        val host = sentence(202, 5)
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

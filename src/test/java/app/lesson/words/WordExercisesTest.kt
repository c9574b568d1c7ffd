/*
 * Opens each word exercise through ExerciseHost from a key, acts on it as a user would with clicks
 * and finger drags, and checks host.nextCount. That count stays 0 after wrong answers and reaches
 * 1 once the exercise moves on. Options are picked by the LdWord or LdWordPortion tag each one
 * carries, not by position, so the tests don't depend on where an option is laid out. The last
 * test adds a word whose part ids match no row and expects the word card instead of the spelling
 * exercise.
 */
package app.lesson.words

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.lesson.ExerciseHost
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertTrue
import com.quavovia.kids.db.LdDatabase
import app.lesson.ui.WordModelFragment
import app.lesson.offMain
import app.lesson.ui.PictureTestFragment
import app.lesson.ui.TimerTestFragment
import app.lesson.ui.WordTestFragment
import app.lesson.ui.WordTestFragment2
import com.quavovia.kids.`object`.LdWordPortion
import com.quavovia.kids.`object`.LdWord
import com.ideerkids.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The word exercises (W0–W6, W8; W7 is in SentenceExercisesTest) each opened on the lesson screen by its key, on the sample words 101–106. */
@RunWith(RobolectricTestRunner::class)
class WordExercisesTest {

    /** Opens the exercise of [key] ("elemType:elemId:modelType", grouped ones joined by '-') on the lesson screen. */
    private fun host(key: String): ExerciseHost = ExerciseHost("$key;1;1").also { it.run(1500) }

    /**
     * Searches inside the shown fragment's view; requireView throws if the fragment has no view
     * yet.
     */
    private fun ExerciseHost.view(id: Int): View = fragment.requireView().findViewById(id)

    /**
     * Returns the first of the given views tagged with the LdWord of wordId. A view with another
     * kind of tag throws ClassCastException, and no match throws NoSuchElementException.
     */
    private fun ExerciseHost.tagged(wordId: Long, ids: List<Int>): View =
        ids.map { view(it) }.first { (it.tag as LdWord).wordId == wordId }

    /** Lets the exercise run until [done] holds, for at most [millis]. */
    private fun ExerciseHost.await(millis: Long, done: () -> Boolean) {
        // Polls in 100 ms steps and returns at the deadline without failing, so each caller
        // asserts the outcome itself.
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) run(100)
    }

    /** Drags [view] by the finger from its centre onto the centre of [target], as a user would. */
    private fun ExerciseHost.drag(view: View, target: View) {
        // Centres are in window coordinates: a 100×50 view at (10, 20) is grabbed at (60, 45).
        val from = IntArray(2).also { view.getLocationInWindow(it) }
        val to = IntArray(2).also { target.getLocationInWindow(it) }
        val x0 = from[0] + view.width / 2f
        val y0 = from[1] + view.height / 2f
        val x1 = to[0] + target.width / 2f
        val y1 = to[1] + target.height / 2f
        val t = SystemClock.uptimeMillis()
        // Every event goes to the dragged view, which has to handle the whole gesture; the single
        // move jumps straight to the target's centre.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x1, y1, 0))
        // The pauses give the view time to follow the finger before the release and to settle
        // after it.
        run(300)
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x1, y1, 0))
        run(300)
    }

    @Test
    fun wordCardMovesOnWhenItsPictureHasPlayed() {
        val host = host("0:101:0")
        // A key with one exercise comes back unchanged as the source.
        assertEquals("0:101:0", host.source)
        host.run(1000)
        assertEquals(0, host.nextCount)

        host.view(R.id.root_parent).performClick()
        host.await(5000) { host.nextCount > 0 }
        assertEquals(1, host.nextCount)
    }

    @Test
    fun listenTestTakesOnlyTheWordsSoundOnThePicture() {
        val host = host("0:101:1")
        assertEquals("0:101:1", host.source)
        val buttons = listOf(R.id.iv_audio_1, R.id.iv_audio_2, R.id.iv_audio_3)
        // Word 102 is not the word on the picture, so dropping its sound must not advance the
        // exercise.
        val wrong = host.tagged(102, buttons)
        wrong.performClick()
        host.drag(wrong, host.view(R.id.frame_empty))
        host.run(1500)
        assertEquals(0, host.nextCount)

        val right = host.tagged(101, buttons)
        right.performClick()
        host.drag(right, host.view(R.id.frame_empty))
        host.await(10000) { host.nextCount > 0 }
        assertEquals(1, host.nextCount)
    }

    @Test
    fun pictureChoiceMovesOnOnlyAfterTheHeardWordsPicture() {
        val host = host("0:102:2")
        assertEquals("0:102:2", host.source)
        val options = listOf(R.id.lav_option_1, R.id.lav_option_2, R.id.lav_option_3)
        host.tagged(104, options).performClick()
        host.run(1500)
        assertEquals(0, host.nextCount)

        host.tagged(102, options).performClick()
        host.await(10000) { host.nextCount > 0 }
        assertEquals(1, host.nextCount)
    }

    @Test
    fun wordLabelsMatchTheirPicturesThenTheLessonMovesOn() {
        val host = host("0:101:6-0:102:6-0:103:6")
        // Three grouped keys of the same type give a source with element id 0 and that type.
        assertEquals("0:0:6", host.source)
        host.run(2500)
        val fragment = host.fragment as WordTestFragment
        fun label(id: Long) = fragment.optionViews.first { (it.tag as LdWord).wordId == id }
        fun slot(id: Long) = fragment.frameEmpties.first { (it.tag as LdWord).wordId == id }
        // Label 101 dropped on word 102's slot is a mismatch and must not advance the exercise.
        host.drag(label(101), slot(102))
        host.run(1000)
        assertEquals(0, host.nextCount)

        for (id in listOf(101L, 102L, 103L)) {
            host.drag(label(id), slot(id))
            host.run(1500)
        }
        host.await(10000) { host.nextCount > 0 }
        assertEquals(1, host.nextCount)
    }

    @Test
    fun blankTakesOnlyThePicturesWordDroppedOnIt() {
        val host = host("0:104:3")
        assertEquals("0:104:3", host.source)
        host.run(2500)
        val options = listOf(R.id.tv_option_1, R.id.tv_option_2, R.id.tv_option_3)
        host.drag(host.tagged(105, options), host.view(R.id.frame_empty))
        // Neither the wrong word on the blank nor the right word dropped on the picture counts as
        // an answer.
        host.drag(host.tagged(104, options), host.view(R.id.lav_word))
        host.run(1500)
        assertEquals(0, host.nextCount)

        host.drag(host.tagged(104, options), host.view(R.id.frame_empty))
        host.await(10000) { host.nextCount > 0 }
        assertEquals(1, host.nextCount)
    }

    @Test
    fun soundButtonsGoOnlyOntoTheirWordsSlots() {
        val host = host("0:101:4-0:102:4-0:103:4")
        assertEquals("0:0:4", host.source)
        host.run(2500)
        val fragment = host.fragment as PictureTestFragment
        fun button(id: Long) = fragment.audioViews.first { (it.tag as LdWord).wordId == id }
        fun slot(id: Long) = fragment.frameEmpties.first { (it.tag as LdWord).wordId == id }
        button(101).performClick()
        host.drag(button(101), slot(102))
        host.run(1000)
        assertEquals(0, host.nextCount)

        for (id in listOf(101L, 102L, 103L)) {
            button(id).performClick()
            host.drag(button(id), slot(id))
            host.run(1500)
        }
        host.await(10000) { host.nextCount > 0 }
        assertEquals(1, host.nextCount)
    }

    @Test
    fun picturesGoOnlyOntoTheirWordsSlots() {
        val host = host("0:104:5-0:105:5-0:106:5")
        assertEquals("0:0:5", host.source)
        host.run(2500)
        val fragment = host.fragment as TimerTestFragment
        fun picture(id: Long) = fragment.ivWords.first { (it.tag as LdWord).wordId == id }
        fun slot(id: Long) = fragment.frameEmpties.first { (it.tag as LdWord).wordId == id }
        host.drag(picture(104), slot(105))
        host.run(1000)
        assertEquals(0, host.nextCount)

        for (id in listOf(104L, 105L, 106L)) {
            host.drag(picture(id), slot(id))
            host.run(1500)
        }
        host.await(10000) { host.nextCount > 0 }
        assertEquals(1, host.nextCount)
    }

    @Test
    fun wordIsRebuiltFromItsPartsInOrder() {
        val host = host("0:101:8")
        assertEquals("0:101:8", host.source)
        host.run(4000)
        val fragment = host.fragment as WordTestFragment2
        fun part(text: String) = fragment.optionTextViews.first { (it.tag as LdWordPortion).portion == text }
        // optionViews holds the slots in order: "un" is refused in the first slot, while "s" first
        // and then "un" second complete the word.
        host.drag(part("un"), fragment.optionViews[0])
        host.run(1000)
        assertEquals(0, host.nextCount)

        host.drag(part("s"), fragment.optionViews[0])
        host.run(1500)
        host.drag(part("un"), fragment.optionViews[1])
        host.await(10000) { host.nextCount > 0 }
        assertEquals(1, host.nextCount)
    }

    @Test
    fun aWordWhosePartsHaveNoRowsShowsItsCard() {
        // Word 101 again as word 199, its parts named by ids that no part has.
        val db = LdDatabase.getDatabase(RuntimeEnvironment.getApplication())
        offMain {
            // Copies word 101's audio row as word 199 and gives it a part list of ids 998 and 999,
            // which no part row has.
            db.audioDao.insertAll(listOf(db.audioDao.findById(101)!!.copy(wordId = 199, wordPortion = "998;999;")))
            // The tag row is copied too, so word 199 can be loaded like word 101.
            db.tagDao.insertAll(listOf(db.tagDao.loadById(101)!!.copy(id = 199, wordId = 199)))
        }
        val host = host("0:199:8")
        // The key asks for the spelling exercise, but with no part rows the host shows the word
        // card instead.
        assertTrue(host.fragment is WordModelFragment)
    }
}

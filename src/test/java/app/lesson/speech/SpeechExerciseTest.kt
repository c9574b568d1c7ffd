package app.lesson.speech

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.widget.TextView
import app.audio.DataPaths
import app.audio.NumberWords
import app.lesson.ExerciseHost
import app.lesson.ui.SentenceTestFragment3
import app.lesson.ui.WordPortionFragment
import com.ideerkids.R
import com.quavovia.kids.LingoSkillApplication
import com.quavovia.kids.util.SpeechService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.util.DataSource
import stub.server.SpeechStandIn

/** S8, say the sentence: sample sentence 300 "I see the three cats." in the parts "I see" / "the three cats". */
@RunWith(RobolectricTestRunner::class)
class SpeechExerciseTest {

    /** The microphone: the child speaks (loud samples) until [loudUntil], else silence. */
    @Volatile
    private var loudUntil = 0L

    private fun ExerciseHost.waitFor(millis: Long, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) run(100)
        return done()
    }

    /** The child says something the recognizer will hear as [transcript]. */
    private fun say(transcript: String) {
        SpeechStandIn.say(transcript)
        loudUntil = System.currentTimeMillis() + 300
    }

    /** The device's part: speech on, the microphone allowed and fed, the speech service bound. */
    private fun speechOn(): SpeechService {
        SpeechStandIn.start()
        LingoSkillApplication.getEnv().isSpeechRecognizeOn = true
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(data: ByteArray, offset: Int, size: Int, blocking: Boolean): Int {
                try {
                    Thread.sleep(20)
                } catch (e: InterruptedException) {
                    Thread.currentThread().interrupt()
                }
                data.fill(if (System.currentTimeMillis() < loudUntil) 0x40 else 0, offset, offset + size)
                return size
            }
        })
        val service = Robolectric.setupService(SpeechService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(app, SpeechService::class.java),
            ComponentName(app, SpeechService::class.java), service.onBind(null))
        return service
    }

    @Test
    fun eachPartSaidMovesOnAndTheWholeSentenceShowsTheNextExercise() {
        val service = speechOn()
        // The lesson screen makes sentence model 8 the speech exercise while speech recognition is on.
        val host = ExerciseHost("1:300:8;1;1")
        val fragment = host.fragment as SentenceTestFragment3
        assertTrue(host.waitFor(5000) { fragment.needsAudioPermission && service.stub != null })
        assertEquals("1:300:8", host.source)
        val heard = fragment.requireView().findViewById<TextView>(R.id.tv_recognize_result)

        say("I sea")
        assertTrue(host.waitFor(8000) { heard.text.toString() == "I sea" })
        assertEquals(0, fragment.curRecognizeIndex)

        say("I see")
        assertTrue(host.waitFor(8000) { fragment.curRecognizeIndex == 1 })
        assertEquals(0, host.nextCount)

        // Digits heard match the part's number words; its "the" may be left out.
        say("3 cats")
        assertTrue(host.waitFor(8000) { host.nextCount == 1 })
    }

    @Test
    fun theNextExercisePlaysItsWordAfterTheSaidSentencesSound() {
        val service = speechOn()
        // The sentence said, then the word-parts exercise of "sun", whose word plays on the player
        // that has just played the sentence's "match" sound.
        val host = ExerciseHost("1:300:8;1;1#0:101:3;1;1")
        val speech = host.fragment as SentenceTestFragment3
        assertTrue(host.waitFor(5000) { speech.needsAudioPermission && service.stub != null })
        say("I see")
        assertTrue(host.waitFor(8000) { speech.curRecognizeIndex == 1 })
        say("the three cats")
        assertTrue(host.waitFor(15000) { host.fragment is WordPortionFragment })
        val word = DataSource.toDataSource(DataPaths.dataDir + "lsta-w-101.mp3")
        assertTrue(host.waitFor(5000) { shadowOf((host.fragment as WordPortionFragment).player.player).dataSource == word })
    }

    @Test
    fun numberWords() {
        assertEquals("", NumberWords.toWords(0))
        assertEquals("seven", NumberWords.toWords(7))
        assertEquals("thirteen", NumberWords.toWords(13))
        assertEquals("forty", NumberWords.toWords(40))
        assertEquals("ninety-nine", NumberWords.toWords(99))
        assertEquals("one hundred", NumberWords.toWords(100))
        assertEquals("three hundred five", NumberWords.toWords(305))
        assertEquals("nine hundred twenty-one", NumberWords.toWords(921))
    }
}

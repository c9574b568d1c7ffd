package app.lesson.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.audio.DataPaths
import app.audio.SoundPlayer
import app.billing.AudioRecorder
import app.info.AutoDisposeHelper
import app.lesson.base.BasePlayerFragment
import app.util.AppHelpers
import com.google.android.flexbox.FlexboxLayout
import com.ideerkids.R
import com.quavovia.kids.`object`.LdSentence
import com.quavovia.kids.`object`.LdSentencePortion
import com.quavovia.kids.util.SpeechService
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/** The answer to the microphone permission request: granted starts listening (OnReadyConsumer). */
typealias PermissionResultConsumer = OnReadyConsumer

/**
 * The speech exercise as part of its callers name it (QuizFragment): the sentence, its parts, the
 * part to be said next, and the step to the next part.
 */
abstract class QuizFragment : BasePlayerFragment() {
    @JvmField
    var ldSentence: LdSentence? = null
    @JvmField
    var sentence: LdSentence? = null
    @JvmField
    val sentencePortions = ArrayList<LdSentencePortion>()
    @JvmField
    var curRecognizeIndex = INITIAL_INDEX
    lateinit var exoAudioPlayer: SoundPlayer

    /** The current part was heard (or its time ran out): go on to the next one. */
    abstract fun advance()

    companion object {
        const val INITIAL_INDEX = 0
    }
}

/**
 * Say the sentence (sentence model 8, speech recognition on): the sentence is shown as one chip per
 * part with its animation or picture and played; then, with the microphone allowed, the child says
 * each part in turn. SpeechService hears it; RecognitionResultTask compares it with the current part
 * and advances. A part not heard within PORTION_SECONDS is passed (RefreshConsumer), so without the
 * microphone the exercise still goes on. After the last part the lesson shows the next exercise.
 */
class SentenceTestFragment3 : QuizFragment() {

    lateinit var player: SoundPlayer
    /** Set once the microphone is allowed: listening is wanted (and resumed with the screen). */
    @JvmField
    var needsAudioPermission = false
    var speechService: SpeechService? = null
    val speechListener: Lazy<SpeechService.Listener> = lazy {
        object : SpeechService.Listener {
            override fun onSpeechRecognized(text: String, isFinal: Boolean) {
                activity?.runOnUiThread(RecognitionResultTask(isFinal, text, this@SentenceTestFragment3))
            }
        }
    }
    private val connection = SpeechServiceConnection(this)
    private var bound = false
    private var audioRecorder: AudioRecorder? = null
    private var portionTimer: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.ld_fragment_model_sentence_080, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val holder = ldTestResultInterface
        if (holder?.mainPlayer == null || holder.effectPlayer == null) {
            requireActivity().finish()
            return
        }
        player = holder.mainPlayer!!
        exoAudioPlayer = holder.effectPlayer!!
        val sentenceId = arguments?.getLong("extra_long") ?: return

        bound = requireActivity().bindService(
            Intent(requireContext(), SpeechService::class.java), connection, Context.BIND_AUTO_CREATE
        )
        AutoDisposeHelper.add(
            Observable.fromCallable(SentenceLoader2(this, sentenceId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SentenceLoader(this)), disposables
        )
        view.findViewById<ConstraintLayout>(R.id.root_parent).alpha = 0f
        view.findViewById<ConstraintLayout>(R.id.root_parent).post(FadeInRunnable(this))
    }

    /** Plays the sentence with the chips pulsing, then runs animationFinish and waits for the first part. */
    fun playSentenceAudio(animationFinish: () -> Unit) {
        val audioPath = AppHelpers.buildHashedPath("lsta-s-", sentence!!.sentenceId, ".mp3", DataPaths.dataDir)
        AutoDisposeHelper.add(
            Observable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PlayAudioConsumer2(this, audioPath) {
                    animationFinish()
                    waitForPortion()
                }), disposables
        )
    }

    /** Listens: the microphone's speech goes to the recognizer, one stream per utterance. */
    fun startRecording() {
        if (audioRecorder != null) {
            return
        }
        val recorder = AudioRecorder(object : AudioRecorder.RecorderListener() {
            override fun onSpeechStart() {
                speechService?.startRecognizing(audioRecorder?.sampleRate ?: AudioRecorder.sampleRates[0])
            }

            override fun onAudio(data: ByteArray, size: Int) {
                speechService?.recognize(data, size)
            }

            override fun onSpeechEnd() {
                speechService?.finishRecognizing()
            }
        })
        audioRecorder = recorder
        recorder.start()
    }

    private fun stopRecording() {
        audioRecorder?.stop()
        audioRecorder = null
    }

    /** Marks the current part's chip: to be said (heard false) or done (heard true). */
    fun updateHighlight(heard: Boolean) {
        val chip = view?.findViewById<FlexboxLayout>(R.id.flex_body)?.getChildAt(curRecognizeIndex) ?: return
        chip.findViewById<FrameLayout>(R.id.frame_bg).visibility = if (heard) View.INVISIBLE else View.VISIBLE
        if (heard) {
            chip.findViewById<TextView>(R.id.tv_word).setTextColor(ContextCompat.getColor(requireContext(), R.color.colorAccent))
        }
    }

    override fun advance() {
        if (curRecognizeIndex >= sentencePortions.size) {
            return
        }
        updateHighlight(true)
        curRecognizeIndex++
        if (curRecognizeIndex < sentencePortions.size) {
            updateHighlight(false)
            waitForPortion()
            return
        }
        // The whole sentence is said.
        portionTimer?.dispose()
        needsAudioPermission = false
        stopRecording()
        ldTestResultInterface?.onShowNext()
    }

    /** Gives the current part PORTION_SECONDS to be said before moving on without it. */
    private fun waitForPortion() {
        portionTimer?.dispose()
        val timer = Observable.timer(PORTION_SECONDS, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RefreshConsumer(this))
        portionTimer = timer
        AutoDisposeHelper.add(timer, disposables)
    }

    override fun onResume() {
        super.onResume()
        if (needsAudioPermission) {
            startRecording()
        }
    }

    override fun onPause() {
        super.onPause()
        stopRecording()
    }

    override fun onDestroyView() {
        stopRecording()
        speechService?.callbacks?.remove(speechListener.value)
        if (bound) {
            requireActivity().unbindService(connection)
            bound = false
        }
        speechService = null
        super.onDestroyView()
    }

    companion object {
        const val PORTION_SECONDS = 15L
    }
}

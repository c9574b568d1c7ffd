/*
 * Sets up a sentence test screen. It takes the effect and main sound players from the base
 * fragment, reads a sentence id from its arguments, and loads that sentence's data on an I/O
 * thread, handing the result to SentenceModelConsumer on the main thread. The player,
 * exoAudioPlayer and ldSentenceModel members give the listener classes the names they read.
 */
package app.lesson.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.info.addTo
import app.audio.SoundPlayer
import app.lesson.base.BasePlayerFragment
import com.ideerkids.R
import com.quavovia.kids.`object`.LdSentence
import com.quavovia.kids.`object`.LdSentenceModel010
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList

class SentenceTestFragment : BasePlayerFragment() {
    lateinit var questionInfo: SoundPlayer
    lateinit var answerInfo: SoundPlayer
    lateinit var sentenceModel: LdSentenceModel010
    lateinit var ldSentence: LdSentence
    var startX = 0F
    var startY = 0F
    var currentX = 0F
    var currentY = 0F
    @JvmField
    val optionSentences = ArrayList<LdSentence>()

    // The members under the names the listeners use.
    lateinit var player: SoundPlayer
    lateinit var exoAudioPlayer: SoundPlayer
    /**
     * Reads sentenceModel, so it throws until that lateinit field is assigned.
     */
    val ldSentenceModel get() = sentenceModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.ld_fragment_model_sentence_020, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val player = playerHolder
        // Without both players, the activity is closed and nothing is loaded.
        if (null == player?.getEffectPlayer()) {
            requireActivity().finish()
            return
        }
        if (null == player.getMainPlayer()) {
            requireActivity().finish()
            return
        }
        questionInfo = player.getEffectPlayer()!!
        answerInfo = player.getMainPlayer()!!
        this.player = questionInfo
        exoAudioPlayer = answerInfo

        // Bundle.getLong returns 0 for a missing key, so sentenceId is null only when there are no
        // arguments; a missing extra_long loads id 0.
        val sentenceId = arguments?.getLong("extra_long")
        val validId = sentenceId != null
        if (!validId) {
            return
        } else {
            // The subscription joins disposables along with the base fragment's other work.
            Observable.fromCallable(SentenceDataLoader(this, sentenceId!!))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SentenceModelConsumer(this)).addTo(disposables)
        }
    }
}

/** The name the lesson screen and PlayerCompletionListener use for this screen. */
typealias SentenceTestFragment4 = SentenceTestFragment

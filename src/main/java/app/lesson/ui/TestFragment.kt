/*
 * Sets up a screen that, once its view exists, takes the effect and main players from the holder
 * and reads a sentence id from its arguments. It loads the sentence on an IO thread and hands the
 * result to a consumer on the main thread. The word lists, text views and touch fields hold no
 * logic here. They are public so other classes can use them, and the @JvmField ones appear to Java
 * as plain fields.
 */
package app.lesson.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.audio.SoundPlayer
import app.info.AutoDisposeHelper
import app.lesson.base.BasePlayerFragment
import com.ideerkids.R
import com.quavovia.kids.`object`.LdSentence
import com.quavovia.kids.`object`.LdSentenceModel090
import com.quavovia.kids.`object`.LdWord
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList

class TestFragment : BasePlayerFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    var downY = 0f
    lateinit var player: SoundPlayer
    lateinit var secondPlayer: SoundPlayer

    lateinit var sentenceModel: LdSentenceModel090
    lateinit var sentence: LdSentence
    @JvmField
    val stemWords = ArrayList<LdWord>()
    @JvmField
    val optionWords = ArrayList<LdWord>()
    @JvmField
    val sentenceWords = ArrayList<LdWord>()
    @JvmField
    val textViews = ArrayList<TextView>()
    var touchX = 0f
    var touchY = 0f
    var downX = 0f

    // The second player under the names the listeners use.
    val player2 get() = secondPlayer
    val exoAudioPlayer get() = secondPlayer

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.ld_fragment_model_sentence_030, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val effectPlayer = playerHolder?.effectPlayer
        // If either player is missing, the hosting activity is finished and nothing is loaded.
        if (effectPlayer == null) {
            requireActivity().finish()
        } else {
            val mainPlayer = playerHolder?.mainPlayer
            if (mainPlayer == null) {
                requireActivity().finish()
            } else {
                // player is the effect player and secondPlayer the main player. Both are assigned
                // before the load starts, so they are set by the time the consumer runs.
                player = playerHolder?.effectPlayer!!
                secondPlayer = playerHolder?.mainPlayer!!
                // Returns only when arguments is null. A missing key gives getLong's default of 0,
                // and that id is still loaded.
                val sentenceId = arguments?.getLong("extra_long") ?: return
                val disposable = Observable.fromCallable(LoadSentenceCallable(this, sentenceId))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(SentenceModelLoadedConsumer(this))
                AutoDisposeHelper.add(disposable, dispose)
            }
        }
    }


}

/**
 * These aliases let the names used above stand for the classes that do the work.
 */
typealias LoadSentenceCallable = LoadSentenceTask
typealias SentenceModelLoadedConsumer = SentenceModelLoader
typealias OptionWordTouchListener = WordTouchListener2

/*
 * Sets up a sentence screen: the fragment takes two sound players from the player holder, loads a
 * sentence by the id in its arguments and fades in its root view. onViewCreated needs both
 * players, or it finishes the activity and stops. The sentence is read off the main thread by
 * SentenceLoadCallable and handed back to WordSoundsBinder on the main thread. The subscription
 * joins the base class's disposables.
 */
package app.lesson.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.audio.SoundPlayer
import app.info.AutoDisposeHelper
import app.lesson.base.BasePlayerFragment
import com.ideerkids.R
import com.quavovia.kids.`object`.LdSentence
import com.quavovia.kids.`object`.LdSentenceModel090
import com.quavovia.kids.`object`.LdWord
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.observable.ObservableFromCallable
import io.reactivex.schedulers.Schedulers

class CorrectTestFragment: BasePlayerFragment() {
    /**
     * Both players are assigned only in onViewCreated, so reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mainPlayer: SoundPlayer
    lateinit var answerPlayer: SoundPlayer
    @JvmField
    var ldSentenceModel: LdSentenceModel090? = null
    @JvmField
    var ldSentence: LdSentence? = null
    val stemWords = ArrayList<LdWord>()
    val optionWords = ArrayList<LdWord>()
    val sentenceWords = ArrayList<LdWord>()
    @JvmField
    val optionViews = ArrayList<ImageView>()
    var startX: Float = 0f
    var startY: Float = 0f
    var dragX: Float = 0f
    var dragY: Float = 0f
    @JvmField
    var deerView: ImageView? = null

    // The players under the names the listeners use.
    val player get() = mainPlayer
    val exoAudioPlayer get() = answerPlayer

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.ld_fragment_model_sentence_030, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // mainPlayer takes the holder's effectPlayer, and answerPlayer below takes the holder's
        // mainPlayer. A missing holder or player finishes the activity and returns, so nothing
        // after this line runs.
        mainPlayer = playerHolder?.effectPlayer ?: run {
            requireActivity().finish()
            return
        }
        answerPlayer = playerHolder?.mainPlayer ?: run {
            requireActivity().finish()
            return
        }
        // Without a "extra_long" argument the method returns here, after the players are set, so
        // no sentence loads and the root is never hidden or posted.
        val sentenceId = arguments?.getLong("extra_long") ?: return

        // The sentence loads on the IO scheduler, and WordSoundsBinder receives it on the main
        // thread.
        val disposable = ObservableFromCallable(SentenceLoadCallable(this, sentenceId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(WordSoundsBinder(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        // Adding the subscription to disposables means that disposing them also stops a load or
        // delivery still pending.
        AutoDisposeHelper.addTo(disposable, disposables)

        // The root starts fully transparent, and the posted runnable runs only after this callback
        // returns, once the view is queued for layout.
        requireView().findViewById<ConstraintLayout>(R.id.root_parent).alpha = 0f
        requireView().findViewById<ConstraintLayout>(R.id.root_parent).post(SentenceRootPostRunnable(this))
    }
}

/**
 * These aliases let other code use the same two classes under these names.
 */
typealias SentenceModelFragment = CorrectTestFragment
typealias SentenceRootPostRunnable = FadeInRootViewRunnable

/*
 * Sets up the sentence-model screen. It inflates the layout, then in onViewCreated takes the
 * effect and main sound players from playerHolder, and closes the activity if either is missing.
 * It then reads a sentence id from the arguments and runs LoadSentenceOptionsCallable on a
 * background thread, handing the result to SentenceOptionsBinder on the main thread. player and
 * exoAudioPlayer are lateinit, so reading them before onViewCreated assigns them throws.
 */
package app.lesson.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.audio.SoundPlayer
import app.info.AutoDisposeHelper
import app.lesson.base.BasePlayerFragment
import com.ideerkids.R
import com.quavovia.kids.`object`.LdSentence
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.observable.ObservableFromCallable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList

class ResultFragment : BasePlayerFragment() {
    var touchOffsetX = 0.0f
    var touchOffsetY = 0.0f
    var touchStartX = 0.0f
    var touchStartY = 0.0f
    lateinit var player: SoundPlayer
    lateinit var exoAudioPlayer: SoundPlayer
    lateinit var ldSentence: LdSentence
    val optionSentences = ArrayList<LdSentence>()
    lateinit var picView: ImageView

    // The members under the names the listeners use.
    var offsetX by this::touchOffsetX
    /**
     * Each alias delegates to a property reference, so reading or writing offsetX reads or writes
     * touchOffsetX, with no storage of its own.
     */
    var offsetY by this::touchOffsetY
    var startX by this::touchStartX
    var startY by this::touchStartY
    val primaryPlayer get() = player

    public override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        return layoutInflater.inflate(R.layout.ld_fragment_model_sentence_010, viewGroup, false)
    }

    public override fun onDestroyView() {
        super.onDestroyView()
    }

    public override fun onViewCreated(view: View, bundle2: Bundle?) {
        super.onViewCreated(view, bundle2)
        // Both players are checked before either is assigned. Finishing and returning leaves the
        // lateinit fields unset, so no later setup may run.
        if (this.playerHolder?.getEffectPlayer() == null) {
            requireActivity().finish()
            return
        }
        if (this.playerHolder?.getMainPlayer() == null) {
            requireActivity().finish()
            return
        }
        player = this.playerHolder?.getEffectPlayer()!!
        exoAudioPlayer = this.playerHolder?.getMainPlayer()!!
        // A null arguments Bundle ends setup with nothing loaded. A Bundle without the key gives
        // getLong's default of 0.
        val sentenceId = this.arguments?.getLong("extra_long") ?: return
        val loadCallable = LoadSentenceOptionsCallable(this, sentenceId)
        // The callable runs on the io scheduler, and its result reaches the binder on the main
        // thread. Errors go to RxJava's missing-error-handler path.
        val disposable = ObservableFromCallable(loadCallable)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                SentenceOptionsBinder(this),
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer()
            )
        AutoDisposeHelper.isElapse(disposable, dispose)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}

/** The name the lesson screen and the listeners use for this screen. */
typealias SentenceModelFragment2 = ResultFragment
typealias ResultPlaybackListener = DialogCloseListener

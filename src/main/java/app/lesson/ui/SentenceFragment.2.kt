package app.lesson.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.audio.SoundPlayer
import app.info.AutoDisposeHelper
import app.lesson.base.BasePlayerFragment
import com.ideerkids.R
import com.quavovia.kids.`object`.LdSentence
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SentenceFragment : BasePlayerFragment() {

    companion object {
        // State
        const val STATE_IDLE = 0

        /**
         * Stores the id under "extra_long", the key onViewCreated reads.
         */
        fun newInstance(sentenceId: Long): SentenceFragment {
            val fragment = SentenceFragment()
            val args = Bundle()
            args.putLong("extra_long", sentenceId)
            fragment.arguments = args
            return fragment
        }
    }

    // Player
    lateinit var primaryPlayer : SoundPlayer
    lateinit var secondaryPlayer : SoundPlayer

    // Sentence data
    lateinit var sentence : LdSentence

    var currentIndex = 0

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.ld_fragment_model_word_000, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val holder = playerHolder
        // Without both players the activity is closed rather than left without sound.
        if (holder?.getEffectPlayer() == null) {
            requireActivity().finish()
            return
        }
        if (holder?.getMainPlayer() == null) {
            requireActivity().finish()
            return
        }
        // Both getters were checked non-null just above.
        primaryPlayer = holder.getEffectPlayer()!!
        secondaryPlayer = holder.getMainPlayer()!!
        // getLong gives 0 for a missing key, so this returns early only when arguments is null.
        val sentenceId = arguments?.getLong("extra_long") ?: return
        arrayOf<View>(
                requireView().findViewById(R.id.iv_word_pic),
                requireView().findViewById(R.id.tv_word)

        ).forEach {
            // Picture and text start hidden at half size until the posted runnable animates them
            // in.
            it.alpha = 0.0f
            it.scaleX = 0.5f
            it.scaleY = 0.5f
            it.post(ViewEntranceRunnable(it))
        }
        // Loaded off the main thread and registered with compositeDisposable, so clearing it stops
        // delivery.
        AutoDisposeHelper
                .addTo(Observable.fromCallable(LoadWordCallable(this, sentenceId))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(SentenceLoadConsumer(this)), compositeDisposable)
    }
}

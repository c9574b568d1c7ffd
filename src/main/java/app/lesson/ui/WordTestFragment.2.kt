package app.lesson.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.audio.SoundPlayer
import app.info.AutoDisposeHelper
import app.lesson.base.BasePlayerFragment
import com.airbnb.lottie.LottieAnimationView
import com.google.android.flexbox.FlexboxLayout
import com.ideerkids.R
import com.quavovia.kids.`object`.LdWord
import com.quavovia.kids.`object`.LdWordModel010
import com.quavovia.kids.`object`.LdWordPortion
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Word test screen; the word data loads in the background after the view is created.
 */
class WordTestFragment : BasePlayerFragment() {

    companion object {
        // State
        const val STATE_IDLE = 0
    }

    // Player
    lateinit var primaryPlayer : SoundPlayer
    lateinit var secondaryPlayer : SoundPlayer

    // Word data
    lateinit var wordModel : LdWordModel010
    lateinit var word : LdWord

    // Word portions
    val wordPortions = ArrayList<LdWordPortion>()

    // Option List
    val optionWords = ArrayList<LdWord>()

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.ld_fragment_model_word_020, container, false)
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
        val wordId = arguments?.getLong("extra_long") ?: return
        arrayOf<FlexboxLayout>(
                requireView().findViewById(R.id.flex_body)
        ).forEach{
            // Hidden at half size until the posted runnable animates it in.
            it.alpha = 0.0f
            it.scaleX = 0.5f
            it.scaleY = 0.5f
            it.post(FlexboxAnimRunnable(it))
        }

        arrayOf<LottieAnimationView>(
                requireView().findViewById(R.id.lav_option_1),
                requireView().findViewById(R.id.lav_option_2),
                requireView().findViewById(R.id.lav_option_3)
        ).forEach {
            // INVISIBLE, not GONE, keeps each option's layout space so its position can be read
            // later.
            it.visibility = View.INVISIBLE
            it.post(AnimationPositionRunnable(it, view))
        }

        // Loaded off the main thread and registered with compositeDisposable, so clearing it stops
        // delivery.
        AutoDisposeHelper
                .addTo(Observable.fromCallable(LoadWordDataCallable(this, wordId))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(WordModelConsumer(this)), compositeDisposable)
    }
}

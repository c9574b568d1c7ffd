/*
 * Runs a word-portion lesson screen. When its view is created, it takes two players from the
 * player holder and finishes the activity if either is missing. It then loads the word by id on an
 * IO thread and passes the result to a consumer on the main thread. Both players are also stored
 * as player and exoAudioPlayer for its listeners.
 */
package app.lesson.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.audio.SoundPlayer
import app.info.AutoDisposeHelper
import app.lesson.base.BasePlayerFragment
import com.ideerkids.R
import com.quavovia.kids.`object`.LdWord
import com.quavovia.kids.`object`.LdWordModel010
import com.quavovia.kids.`object`.LdWordPortion
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class WordPortionFragment : BasePlayerFragment() {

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
    @JvmField
    val wordPortions = ArrayList<LdWordPortion>()

    // Touch influence
    var touchStartX = 0f
    var touchStartY = 0f
    var touchX = 0f
    var touchY = 0f

    // Options List
    @JvmField
    val optionWords = ArrayList<LdWord>()

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.ld_fragment_model_word_030, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both players are checked before any lateinit player is assigned, so a missing player
        // ends the activity and nothing below runs.
        if (playerHolder?.getEffectPlayer() == null) {
            requireActivity().finish()
            return
        }
        if (playerHolder?.getMainPlayer() == null) {
            requireActivity().finish()
            return
        }
        // The effect player becomes primaryPlayer and the main player becomes secondaryPlayer.
        primaryPlayer = playerHolder?.getEffectPlayer()!!
        secondaryPlayer = playerHolder?.getMainPlayer()!!
        player = primaryPlayer
        exoAudioPlayer = secondaryPlayer
        // The method returns early only when there are no arguments; if the key is missing,
        // getLong gives 0 and loading still runs.
        val wordId = arguments?.getLong("extra_long") ?: return
        // The subscription is added to compositeDisposable.
        AutoDisposeHelper
                .addTo(Observable.fromCallable(WordDataLoader(this, wordId))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(TestModelConsumer2(
                                this
                        )), compositeDisposable)
    }

    // The names its listeners use: the players are read from Java as fields.
    lateinit var player: SoundPlayer
    lateinit var exoAudioPlayer: SoundPlayer
    /**
     * Reads wordModel, so it throws until wordModel is assigned.
     */
    val ldWordModel get() = wordModel
}

typealias TestModelConsumer2 = WordPortionModelConsumer

/*
 * Fragment for one word exercise. It inflates ld_fragment_model_word_010 and, once the view
 * exists, needs both the effect and main players from playerHolder, or else finishes the activity.
 * The effect player becomes primaryPlayer and the current player, and the main player becomes
 * secondaryPlayer. It then loads data with LoadWordCallable2 on an IO thread and binds it with
 * WordTestBinder on the main thread, with the subscription held by audioController. The read-only
 * getters give listeners other names for the secondary player, the model and the portions.
 */
package app.lesson.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.audio.SoundPlayer
import app.info.addTo
import app.lesson.base.BasePlayerFragment
import com.ideerkids.R
import com.quavovia.kids.`object`.LdWord
import com.quavovia.kids.`object`.LdWordModel010
import com.quavovia.kids.`object`.LdWordPortion
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class WordModelFragment2 : BasePlayerFragment() {
    companion object {
        const val DEFAULT_INDEX      = 0
    }

    /**
     * Nothing in this class assigns the lateinit fields; reading one before it is set throws.
     */
    lateinit var       wordModel: LdWordModel010
    lateinit var         ldWord: LdWord
    @JvmField
    val                        optionWords = ArrayList<LdWord>()
    @JvmField
    val                          wordPortions =
        ArrayList<LdWordPortion>()

    var        startX               = 0f
    var        startY               = 0f
    var        lastX                = 0f
    var        lastY                = 0f
    @JvmField
    var                       wordImage: ImageView? = null

    lateinit var       primaryPlayer: SoundPlayer
    lateinit var       secondaryPlayer: SoundPlayer

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.ld_fragment_model_word_010,
            container,
            false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (playerHolder?.effectPlayer == null) {
            requireActivity().finish()
            return
        }

        if (playerHolder?.mainPlayer == null) {
            requireActivity().finish()
            return
        }

        // This point is reached only after both null checks have passed.
        primaryPlayer = playerHolder?.effectPlayer!!
        secondaryPlayer = playerHolder?.mainPlayer!!
        player = primaryPlayer

        // getLong yields 0 when the key is missing, so the load runs whenever arguments exist.
        arguments?.getLong("extra_long")?.let {
            val loadTask = LoadWordCallable2(this, it)

            Observable.fromCallable(loadTask)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(WordTestBinder(this))
                .addTo(audioController)
        }
    }

    // The names its listeners use: player is read from Java as a field.
    lateinit var player: SoundPlayer
    val exoAudioPlayer get() = secondaryPlayer
    val ldWordModel get() = wordModel
    val portions get() = wordPortions
}

typealias ListenTestFragment = WordModelFragment2

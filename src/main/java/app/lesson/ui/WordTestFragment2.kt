package app.lesson.ui

import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.audio.DataPaths
import app.audio.SoundPlayer
import app.info.addTo
import app.lesson.base.BasePlayerFragment
import com.ideerkids.R
import com.quavovia.kids.LingoSkillApplication
import com.quavovia.kids.`object`.LdWord
import com.quavovia.kids.`object`.LdWordModel010
import com.quavovia.kids.`object`.LdWordPortion
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Callable

/**
 * Rebuilds a word from its parts (word models 8 and 9): the word is read part by part, then its
 * parts turn into blanks and the shuffled parts below are dragged into them, one blank at a time.
 */
class WordTestFragment2 : BasePlayerFragment() {

    companion object {
        const val INITIAL_INDEX = 0
    }

    // Players: player reads the word and its parts, exoAudioPlayer the match and mismatch sounds
    lateinit var player: SoundPlayer
    lateinit var exoAudioPlayer: SoundPlayer

    // Word data, filled by WordLoadTask
    lateinit var ldWord: LdWord

    @JvmField
    val optionWords = ArrayList<LdWord>()

    @JvmField
    val wordPortions = ArrayList<LdWordPortion>()

    // The parts in the word (the blanks) and the shuffled parts to drag into them
    @JvmField
    val optionViews = ArrayList<View>()

    @JvmField
    val optionTextViews = ArrayList<TextView>()

    // The blank being filled
    @JvmField
    var currentIndex = INITIAL_INDEX

    // Drag state of WordTouchListener3
    var touchOffsetY = 0f
    var startX = 0f
    var startY = 0f
    var touchOffsetX = 0f

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.ld_fragment_model_word_080, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without both players the activity is closed rather than left without sound.
        val holder = playerHolder
        if (holder?.getEffectPlayer() == null || holder.getMainPlayer() == null) {
            requireActivity().finish()
            return
        }
        player = holder.getEffectPlayer()!!
        exoAudioPlayer = holder.getMainPlayer()!!
        val modelId = arguments?.getLong("extra_long") ?: return

        view.findViewById<View>(R.id.root_parent).alpha = 0f
        view.findViewById<View>(R.id.root_parent).post(FadeInParentRunnable(this))

        @Suppress("UNCHECKED_CAST")
        Observable.fromCallable(WordLoadTask(this, modelId) as Callable<LdWordModel010>)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(WordTestSetupConsumer(this))
            .addTo(disposables)
    }

    /**
     * Marks the current blank and lets every part be dragged onto it; a part plays its own sound
     * when it is picked up.
     */
    fun setupOptionViews() {
        val emptyView = optionViews[currentIndex]
        emptyView.findViewById<View>(R.id.frame_bg).visibility = View.VISIBLE
        val imageFile = DataPaths.dataDir + "lsta-w-p-" + ldWord.wordId + "-" + ldWord.mainPic
        for (option in optionTextViews) {
            val portion = option.tag as LdWordPortion
            val audioPath = DataPaths.dataDir + "lsta-w-sub-" + ldWord.wordId + "-" + portion.portionId + ".mp3"
            // The next blank comes once the part's sound has played.
            val mediaPlayer = MediaPlayer.create(LingoSkillApplication.applicationContext(), Uri.parse(audioPath))
            val duration = mediaPlayer?.duration?.toLong() ?: 0L
            mediaPlayer?.release()
            option.setOnTouchListener(WordTouchListener3(this, audioPath, emptyView, duration, imageFile))
        }
    }
}

typealias ListenFragment = WordTestFragment2

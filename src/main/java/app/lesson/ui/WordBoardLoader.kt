/*
 * Builds a word-matching board for a PictureTestFragment when a TestModel arrives, keeping every
 * view it creates in the owner's lists. The option words are shuffled and used to inflate a top
 * row, with an empty frame, animation and label per word, each tagged with its LdWord. The words
 * are then reshuffled for a bottom row of audio buttons, so the two rows don't line up by
 * position. Each top pair appears on a timer whose delay adds up the preceding words' audio
 * lengths, and the bottom buttons are revealed after the last pair. The owner's view must already
 * exist, since its lookups are force-unwrapped.
 */
package app.lesson.ui

import android.media.MediaPlayer
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.audio.DataPaths
import app.audio.OptionSlideRunnable
import app.audio.showOptionsStaggered
import app.info.AutoDisposeHelper
import com.airbnb.lottie.LottieAnimationView
import com.ideerkids.R
import com.quavovia.kids.LingoSkillApplication
import com.quavovia.kids.`object`.LdWord
import com.quavovia.kids.`object`.TestModel
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers

class WordBoardLoader(val owner: PictureTestFragment) : io.reactivex.functions.Consumer<Any> {

    override fun accept(wordsObj: Any) {
        // Throws ClassCastException for any emission that isn't a TestModel.
        val words = wordsObj as TestModel
        val m = owner
        m.tvWords = ArrayList()
        m.frameEmpties = ArrayList()
        m.lavWords = ArrayList()
        m.audioViews = ArrayList()
        // Shuffles the owner's list in place, so the top row's order is random.
        java.util.Collections.shuffle(m.optionWords)
        for (word in m.optionWords) {
            val topView: View = LayoutInflater.from(m.requireContext()).inflate(R.layout.item_model_word_040_top,
                m.view?.findViewById(R.id.ll_top_elem), false)
            val frame: FrameLayout = topView.findViewById(R.id.frame_empty)
            val lav: LottieAnimationView = topView.findViewById(R.id.lav_word)
            val tv: TextView = topView.findViewById(R.id.tv_word)
            for (it in arrayOf(frame)) {
                // Each frame starts invisible at half size.
                it.alpha = 0f
                it.scaleX = 0.5f
                it.scaleY = 0.5f
            }
            m.frameEmpties.add(frame)
            m.lavWords.add(lav)
            m.tvWords.add(tv)
            m.view?.findViewById<LinearLayout>(R.id.ll_top_elem)!!.addView(topView)
        }
        // The index follows the same list order used for inflation, so top view k gets word k.
        var i = 0
        // The top row gets its words before the bottom buttons are reshuffled.
        for (tv in m.tvWords) {
            tv.text = m.optionWords[i].word
            tv.tag = m.optionWords[i++]
        }
        i = 0
        for (frame in m.frameEmpties) {
            frame.tag = m.optionWords[i++]
        }
        i = 0
        for (lav in m.lavWords) {
            lav.tag = m.optionWords[i++]
            lav.visibility = View.INVISIBLE
        }
        // The second shuffle gives the bottom row a different order from the top row.
        java.util.Collections.shuffle(m.optionWords)
        for (word in m.optionWords) {
            val btmView: View = LayoutInflater.from(m.requireContext()).inflate(R.layout.item_model_word_040_btm,
                m.view?.findViewById(R.id.ll_btm_elem), false)
            val ivAudio: ImageView = btmView.findViewById(R.id.iv_audio)
            m.audioViews.add(ivAudio)
            m.view?.findViewById<LinearLayout>(R.id.ll_btm_elem)!!.addView(btmView)
        }

        // root_parent and optionViews animations
        val rootParent: View = m.view?.findViewById<View>(R.id.root_parent)!!
        for (optionView in m.audioViews) {
            optionView.visibility = View.INVISIBLE
            // Posting waits for layout, so the slide can use measured sizes.
            optionView.post(OptionSlideRunnable(optionView, rootParent))
        }
        // The first pair appears 300 ms after this runs.
        var logGap = 300L
        // assign
        i = 0
        for (iv in m.audioViews) {
            // Tags follow the post-shuffle order, matching the order the buttons were inflated.
            iv.tag = m.optionWords[i++]
        }

        // each word pair pops in after the previous word's audio has played
        m.frameEmpties.indices.forEach { x ->
            val pair = m.frameEmpties[x] to m.tvWords[x]
            val word = pair.first.tag as LdWord
            // The audio path combines the data directory with the word's id.
            val path = DataPaths.dataDir + "lsta-w-" + word.wordId + ".mp3"
            Observable.timer(logGap, TimeUnit.MILLISECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PairAnimationConsumer(m, path, pair), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
                .let { AutoDisposeHelper.addTo(it, m.disposables) }

            // MediaPlayer.create returns null when the file can't be opened, which gives that word
            // a duration of 0.
            val player = MediaPlayer.create(LingoSkillApplication.applicationContext(), Uri.parse(path))
            val duration = try {
                if (player != null) (player.duration / 1.0f).toInt() else 0
            } finally {
                player?.release()
            }
            // With clips of 1200 and 800 ms, the pairs appear at 300 and 1800 ms, and logGap ends
            // at 2900.
            logGap += duration + 300L
        }
        // Tags already hold their word references, so this shuffle leaves the buttons' assignments
        // unchanged.
        java.util.Collections.shuffle(m.optionWords)
        // The bottom buttons begin appearing only after the last pair's delay.
        showOptionsStaggered(logGap, m.audioViews, m.disposables, m.exoAudioPlayer)
        for (iv in m.audioViews) {
            iv.setOnClickListener(WordOptionClickListener2(m, iv, iv.tag as LdWord))
        }
        // The source reads "0:<elemId>:4", so elemId 57 gives "0:57:4" and a null testModel gives
        // "0:0:4"; nothing is set when playerHolder is null.
        m.playerHolder?.setSource(buildString { append("0:"); append(m.testModel?.elemId ?: 0L); append(":4") })
    }
}

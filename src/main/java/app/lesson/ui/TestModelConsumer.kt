/*
 * Builds a word-matching round inside the fragment. The fragment's words are shuffled, and each
 * gets a top slot in ll_top_elem made of an empty frame, a caption and a Lottie view, each tagged
 * with its word and given an animation read from the data directory. The words are shuffled again,
 * and each gets a bottom picture option in ll_btm_elem. Top pairs are then revealed one at a time
 * on timers spaced by each word's audio length. The options appear after the last pair, and every
 * option gets a WordDragListener. The fragment's lists are replaced here, so earlier contents are
 * dropped.
 */
package app.lesson.ui

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.audio.DataPaths
import app.audio.OptionViewHelper
import app.info.AutoDisposeHelper
import app.util.AppHelpers
import com.airbnb.lottie.LottieAnimationView
import com.ideerkids.R
import com.quavovia.kids.LingoSkillApplication
import com.quavovia.kids.`object`.LdWord
import com.quavovia.kids.`object`.TestModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileInputStream
import java.nio.charset.Charset
import java.util.Collections
import java.util.concurrent.TimeUnit

class TestModelConsumer(val fragment: TimerTestFragment) : Consumer<TestModel> {

    override fun accept(model: TestModel) {
        with(fragment) {
            // The fresh lists run in parallel: position i of frameEmpties, tvWords and lavWords
            // all belong to the same top slot.
            frameEmpties = ArrayList()
            tvWords = ArrayList()
            ivWords = ArrayList()
            lavWords = ArrayList()
            // This first shuffle fixes the order of the top slots. The inflate loop below only
            // creates views; the next loops attach words by the same index.
            Collections.shuffle(words)
            words.forEach { _ ->

                // Top words image
                val emptyView =
                    LayoutInflater.from(requireContext()).inflate(
                        R.layout.item_model_word_050_top,
                        view?.findViewById(R.id.ll_top_elem),
                        false
                    )
                val frameEmpty = emptyView.findViewById<FrameLayout>(R.id.frame_empty)
                val lavWord = emptyView.findViewById<LottieAnimationView>(R.id.lav_word)
                val tvWord = emptyView.findViewById<TextView>(R.id.tv_word)
                // Frame and caption start fully transparent at half scale, so they stay hidden
                // until something animates them. The Lottie view is instead set INVISIBLE further
                // down.
                arrayOf(frameEmpty, tvWord).forEach {
                    it.alpha = 0f
                    it.scaleX = 0.5f
                    it.scaleY = 0.5f
                }
                frameEmpties.add(frameEmpty)
                lavWords.add(lavWord)
                tvWords.add(tvWord)
                (view?.findViewById<View>(R.id.ll_top_elem) as LinearLayout).addView(emptyView)
            }

            words.forEachIndexed { index, word ->
                tvWords[index].let {
                    it.text = word.word
                    it.tag = words[index]
                }
                lavWords[index].let {
                    it.tag = words[index]
                    it.setFailureListener(ErrorLogger.INSTANCE)

                    // The animation JSON is read whole from lsta-w-json-<wordId>.json in the data
                    // directory and decoded as UTF-8. A missing file makes FileInputStream throw
                    // out of accept.
                    val jsonPath = DataPaths.dataDir + "lsta-w-json-" + words[index].wordId + ".json"
                    val file = File(jsonPath)
                    val inputStream = FileInputStream(file)
                    val buffer = ByteArray(inputStream.available())
                    inputStream.read(buffer)
                    inputStream.close()
                    val charset = Charset.forName("UTF-8")
                    val jsonString = String(buffer, charset)
                    it.setAnimationFromJson(jsonString, null)

                    it.visibility = View.INVISIBLE
                }
            }
            // Slot tags must be set before the second shuffle below, because they take words by
            // index and the reshuffle changes that order. The timer loop later reads each word
            // back from these tags.
            frameEmpties.forEachIndexed { index, frameLayout ->
                frameLayout.tag = words[index]
            }

            // Bottom words image
            Collections.shuffle(words)
            words.forEach { _ ->
                val optionView =
                    LayoutInflater.from(requireContext()).inflate(
                        R.layout.item_model_word_050_btm,
                        view?.findViewById(R.id.ll_btm_elem),
                        false
                    )
                val ivOption = optionView.findViewById<ImageView>(R.id.iv_option)
                ivWords.add(ivOption)
                (view?.findViewById<View>(R.id.ll_btm_elem) as LinearLayout).addView(optionView)
            }
            // Bottom tags follow the reshuffled order, so an option's position need not match the
            // position of its top slot.
            words.forEachIndexed { index, word ->
                ivWords[index].tag = word
            }

            // Each pair appears after the audio of the previous one has finished
            var delayTime = 300L
            // Delays accumulate. Starting at 300 ms, each pair fires at the current delay, and the
            // next one is pushed back by that word's audio length plus 300 ms. For example, clips
            // of 1200 and 800 ms give reveals at 300 and 1800 ms and a final delayTime of 2900 ms.
            for (i in 0..frameEmpties.lastIndex) {
                val pair = Pair(frameEmpties[i], tvWords[i])
                val word = pair.first.tag as LdWord
                val audioPath = DataPaths.dataDir + "lsta-w-" + word.wordId + ".mp3"
                // The timer waits on the io scheduler and delivers on the main thread, where
                // PairAnimateConsumer receives the slot pair and the audio path. The subscription
                // is handed to AutoDisposeHelper together with the fragment's dispose.
                val disposable = Observable.timer(delayTime, TimeUnit.MILLISECONDS, Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        PairAnimateConsumer(
                            fragment,
                            audioPath,
                            pair
                        )
                    )
                disposable.let {
                    AutoDisposeHelper.addTo(it, dispose)
                }

                // This player is created only to read the clip's duration. A null player counts as
                // 0 ms, so that word adds just the 300 ms gap.
                val mediaPlayer =
                    AppHelpers.createMediaPlayer(
                        LingoSkillApplication.applicationContext(),
                        audioPath,
                        LingoSkillApplication.applicationContext()
                    )
                // The finally block releases the player even if reading the duration throws.
                val duration = try {
                    if (mediaPlayer != null) (mediaPlayer.duration / 1.0f).toInt() else 0
                } finally {
                    mediaPlayer?.release()
                }
                delayTime += duration + 300L
            }

            // The !! throws if the fragment has no view at this point.
            with(view?.findViewById<View>(R.id.root_parent)!!) {
                OptionViewHelper.hideOptions(this, ivWords)
                // The options get the final delayTime, which lies past the last pair's reveal time
                // plus its audio length and gap.
                OptionViewHelper.showOptionsStaggered(delayTime, ivWords, dispose, exoAudioPlayer)
                ivWords.forEach { imageView ->
                    val word0 = imageView.tag as LdWord
                    val dataDir = DataPaths.dataDir
                    // The picture path comes from AppHelpers with the lsta-w-p- prefix. The other
                    // three paths passed to the listener use the lsta-w-, lsta-w-json- and
                    // lsta-w-animation- names by word id.
                    val imgPath = AppHelpers.wordMainPicPath(
                        word0,
                        AppHelpers.newBuilderForWord(word0, "ldWord", "lsta-w-p-"),
                        '-',
                        dataDir
                    )
                    val optionMp3Path = dataDir + "lsta-w-" + word0.wordId + ".mp3"
                    val modelJsonPath = dataDir + "lsta-w-json-" + word0.wordId + ".json"
                    val animationMp3Path = dataDir + "lsta-w-animation-" + word0.wordId + ".mp3"

                    imageView.setImageBitmap(BitmapFactory.decodeFile(imgPath))

                    imageView.setOnTouchListener(
                        WordDragListener(
                            fragment,
                            optionMp3Path,
                            word0,
                            imageView,
                            imgPath,
                            modelJsonPath,
                            animationMp3Path
                        )
                    )
                }
                playerHolder?.setSource("0:0:5")
            }
        }
    }
}

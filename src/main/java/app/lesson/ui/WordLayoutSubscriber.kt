/*
 * Builds a word-matching round once the test model arrives: each word in the owner's optionWords
 * gets a top item (hidden frame, picture and label) and a bottom option text. The list is shuffled
 * before each row is built, so the rows come out in different random orders, and each view's tag
 * holds its LdWord to link them. Top items are revealed one after another, each after the previous
 * word's audio length plus 300 ms. The bottom options then go to showOptionsStaggered with the
 * total delay.
 */
package app.lesson.ui

import android.graphics.BitmapFactory
import android.media.MediaPlayer
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.audio.DataPaths
import app.audio.hideOptions
import app.audio.showOptionsStaggered
import app.info.addTo
import com.airbnb.lottie.LottieAnimationView
import com.ideerkids.R
import com.quavovia.kids.LingoSkillApplication
import com.quavovia.kids.`object`.LdWord
import com.quavovia.kids.`object`.TestModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class WordLayoutSubscriber(
    private val owner: WordTestFragment
) : Consumer<Any> {
    override fun accept(model: Any) {
        owner.apply {
            // The cast only checks the type, throwing ClassCastException otherwise; the model's
            // content is not read here.
            model as TestModel

            // New lists are made on each call; until the second shuffle, index i in the three top
            // lists matches optionWords[i].
            lavWords = ArrayList()
            frameEmpties = ArrayList()
            optionViews = ArrayList()
            tvEmptyWords = ArrayList()

            // 打乱{生词}列表
            optionWords.shuffle()

            // 添加生词图片选项
            optionWords.forEach {
                // The item is inflated without attaching, so ll_top_elem only supplies layout
                // params; it is added to that row below.
                LayoutInflater
                    .from(requireContext())
                    .inflate(R.layout.item_model_word_060_top,
                                view?.findViewById(R.id.ll_top_elem),
                                false)
                    .apply {
                        val frame = findViewById<FrameLayout>(R.id.frame_empty)
                        val lottie = findViewById<LottieAnimationView>(R.id.lav_word)
                        val text = findViewById<TextView>(R.id.tv_word)

                        // The frame and picture start invisible at half size; the label is left as
                        // inflated.
                        listOf(frame, lottie).forEach { view ->
                            view.apply {
                                alpha = 0f
                                scaleX = 0.5f
                                scaleY = 0.5f
                            }
                        }

                        frameEmpties.add(frame)
                        lavWords.add(lottie)
                        tvEmptyWords.add(text)

                        view!!.findViewById<LinearLayout>(R.id.ll_top_elem).addView(this)
                    }
            }

            // 选项
            lavWords.forEachIndexed { index, img ->
                optionWords[index].apply {
                    // The picture path is built from wordId and mainPic, e.g. wordId 12 with
                    // mainPic "a.png" gives DataPaths.get() + "lsta-w-p-12-a.png".
                    img.setImageBitmap(
                        BitmapFactory.decodeFile(DataPaths.get() + "lsta-w-p-$wordId-$mainPic")
                    )
                    img.tag = optionWords[index]
                }
            }

            frameEmpties.forEachIndexed { index, view ->
                view.tag = optionWords[index]
            }

            tvEmptyWords.forEachIndexed { index, tv ->
                optionWords[index].apply {
                    tv.tag = this
                    tv.text = word
                }
            }

            // 随机一组{选项}，填入{选项单词}
            optionWords.shuffle()

            // The bottom row follows the reshuffled order, which optionWords keeps for the tagging
            // further down.
            optionWords.forEach {
                LayoutInflater
                    .from(requireContext())
                    .inflate(R.layout.item_model_word_060_btm,
                                view?.findViewById(R.id.ll_btm_elem),
                                false)
                    .apply {
                        val tv_option = findViewById<TextView>(R.id.tv_option)
                        optionViews.add(tv_option)
                        view!!.findViewById<LinearLayout>(R.id.ll_btm_elem).addView(this)
                    }
            }

            // 播放出现语音
            var delay: Long = 300

            // Each reveal is scheduled at the running delay, which then grows by 300 ms plus that
            // word's audio length. With lengths of 800 and 1200 ms, reveals fire at 300 and 1400
            // ms and the delay ends at 2900. With no words it stays at 300.
            for (index in 0..frameEmpties.size - 1) {
                Pair(frameEmpties[index], lavWords[index]).let { pair ->
                    (pair.first.tag as LdWord)
                        .let {
                            val path = DataPaths.get() + "lsta-w-${it.wordId}.mp3"

                            // Fires on the main thread; the subscription is added to
                            // audioController.
                            Observable.timer(delay,
                                                TimeUnit.MILLISECONDS,
                                                Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                    PairRevealAnimator(
                                        this@apply,
                                        path,
                                        pair
                                    )
                                )
                                .addTo(audioController)

                            // 读取语音时长
                            val player = MediaPlayer.create(LingoSkillApplication.instance,
                                                            Uri.parse(path))
                            // A player is created only to read the audio length in ms; if it can't
                            // be created the length counts as 0, and it is released even if
                            // reading fails.
                            val duration = try {
                                player?.let { mp -> (mp.duration / 1.0f).toInt() } ?: 0
                            } finally {
                                player?.release()
                            }

                            delay += 300 + duration
                        }
                }
            }

            // 选项填充完毕，准备动画
            view?.findViewById<View>(R.id.root_parent)!!
                .hideOptions(optionViews)

            // Receives the delay accumulated above, which is the point after the last top item's
            // audio.
            showOptionsStaggered(delay, optionViews, audioController, exoAudioPlayer)

            // optionWords is now in the reshuffled order, so index i here is the word that the
            // bottom option at i was built for.
            optionViews.forEachIndexed { index, tv ->
                optionWords[index].let {
                    tv.tag = it

                    val audioPath = DataPaths.get() + "lsta-w-${it.wordId}.mp3"
                    val jsonPath = DataPaths.get() + "lsta-w-json-${it.wordId}.json"
                    val mainPicPath = DataPaths.get() + "lsta-w-p-${it.wordId}-${it.mainPic}"
                    val animationAudioPath = DataPaths.get() + "lsta-w-animation-${it.wordId}.mp3"

                    // The touch listener gets this option's view and word, plus the audio,
                    // animation JSON, picture and animation-audio paths, all built from wordId.
                    tv.setOnTouchListener(
                        WordMatchTouchListener(owner,
                                                audioPath,
                                                tv,
                                                it,
                                                jsonPath,
                                                animationAudioPath,
                                                mainPicPath)
                    )

                    tv.text = it.word
                }
            }

            playerHolder?.setSource("0:0:6")
        }
    }
}

/**
 * Other code may use this class under the name WordModelLoadedConsumer.
 */
typealias WordModelLoadedConsumer = WordLayoutSubscriber

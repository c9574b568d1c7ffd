/*
 * Runs a picture word test screen. It takes the effect and main sound players from the base
 * fragment, loads the test model from its arguments on an I/O thread, and hands the result to a
 * consumer on the main thread. showFinishAnimation then walks the word items in ll_top_elem: it
 * shrinks, fades and slides each one, and schedules their text animations one after another,
 * spaced by each word's audio length, before a final step moves on. The property aliases at the
 * end give listener classes the names they read.
 */
package app.lesson.ui

import android.animation.ValueAnimator
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.base.BaseApplication as AppContext
import app.info.addTo
import app.audio.DataPaths
import app.audio.SoundPlayer
import app.lesson.audio.fadeOutView
import app.lesson.audio.slideTitleAndLavUp
import app.lesson.base.BasePlayerFragment
import com.airbnb.lottie.LottieAnimationView
import com.ideerkids.R
import com.quavovia.kids.LingoSkillApplication
import com.quavovia.kids.`object`.LdWord
import com.quavovia.kids.`object`.TestModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class PictureTestFragment : BasePlayerFragment() {

    @JvmField
    var testModel: TestModel? = null
    lateinit var questionInfo: SoundPlayer
    lateinit var answerInfo: SoundPlayer
    var frameLayouts: ArrayList<FrameLayout>? = null
    var lottieViews: ArrayList<LottieAnimationView>? = null
    var textViews: ArrayList<TextView>? = null
    @JvmField
    var imageViews: ArrayList<ImageView>? = null
    @JvmField
    var imageView: ImageView? = null
    var startX = 0
    var startY = 0
    var currentX = 0F
    var currentY = 0F
    @JvmField
    val optionWords = ArrayList<LdWord>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.ld_fragment_model_word_040, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val player = playerHolder
        // If either player is missing, the whole activity is closed and nothing below runs.
        if (null == player?.getEffectPlayer()) {
            requireActivity().finish()
            return
        }
        if (null == player.getMainPlayer()) {
            requireActivity().finish()
            return
        }
        questionInfo = player.getEffectPlayer()!!
        answerInfo = player.getMainPlayer()!!
        // Listeners read player, which here is the effect player, while exoAudioPlayer gives the
        // main one.
        this.player = questionInfo

        testModel = arguments?.getParcelable("extra_object")
        if (testModel == null) {
            return
        }

        // TestModelLoader builds the data on Schedulers.io(); TestModelLoadedConsumer receives it
        // on the main thread, where views may be touched.
        Observable.fromCallable(TestModelLoader(this))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(TestModelLoadedConsumer(this))
            .addTo(disposables)
    }

    fun showFinishAnimation() {
        // Each child of ll_top_elem is one word item holding lav_word, frame_empty and tv_word;
        // delay is the time at which the current item's text animation fires.
        val childCount = (view?.findViewById<View>(R.id.ll_top_elem) as LinearLayout).childCount
        var delay = 1000L
        for (i in 0 until childCount) {
            val itemView = (view?.findViewById<View>(R.id.ll_top_elem) as LinearLayout).getChildAt(i)
            val lottieAnimationView = itemView.findViewById<LottieAnimationView>(R.id.lav_word)
            val frameLayout = itemView.findViewById<FrameLayout>(R.id.frame_empty)
            val tvWord = itemView.findViewById<TextView>(R.id.tv_word)
            // The tag must already hold this item's LdWord, whose wordId names its audio file; for
            // example, id 12 gives dataDir + "lsta-w-12.mp3".
            val word = frameLayout.tag as LdWord

            // Animates from 32dp down to 12dp
            val animator = ValueAnimator.ofInt(
                (AppContext.context.resources.displayMetrics.density * 32.0F + 0.5F).toInt(),
                (AppContext.context.resources.displayMetrics.density * 12.0F + 0.5F).toInt()
            )
            // At density 2.0 the range is 64 to 24 px, with the + 0.5F rounding to the nearest
            // pixel; the animation starts after 300 ms and runs for 600 ms.
            animator.startDelay = 300L
            animator.duration = 600L
            animator.start()
            animator.addUpdateListener(ItemViewUpdateListener(itemView))
            fadeOutView(frameLayout, 300L)
            slideTitleAndLavUp(
                view?.findViewById<View>(R.id.root_parent)!!,
                tvWord,
                lottieAnimationView
            )

            val audioPath = DataPaths.dataDir + "lsta-w-" + word.wordId + ".mp3"
            // Hands this item's audio path and views to AnimateTextConsumer once the running delay
            // has passed.
            Observable.timer(delay, TimeUnit.MILLISECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AnimateTextConsumer(this, audioPath, tvWord, lottieAnimationView))
                .addTo(disposables)

            // The next word starts after this word's audio has played
            val mediaPlayer = MediaPlayer.create(LingoSkillApplication.app!!, Uri.parse(audioPath))
            var audioDuration = 0
            // A null player, as when the file cannot be opened, leaves the duration at 0, so the
            // next item waits only 300 ms.
            if (mediaPlayer != null) {
                try {
                    audioDuration = (mediaPlayer.duration / 1.0F).toInt()
                } catch (e: Throwable) {
                    mediaPlayer.release()
                    throw e
                }
            }
            mediaPlayer?.release()
            // For example, the first item fires at 1000 ms; with 1500 ms of audio, the second
            // fires at 2800 ms.
            delay += audioDuration + 300L
        }
        // Runs after the last item's audio and gap; two words of 1500 ms each give 1000 + 1800 +
        // 1800 = 4600 ms.
        Observable.timer(delay, TimeUnit.MILLISECONDS, Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ShowNextConsumer(this))
            .addTo(disposables)
    }

    /**
     * Waits 500 ms, then calls LottieEndListener's end handler directly with a null animation
     * instead of waiting for one to finish.
     */
    fun showCorrectAnswer(
        imageView: View,
        lottieView: LottieAnimationView,
        imagePath: String,
        imageViews: ArrayList<ImageView>,
    ) {
        Observable.timer(500L, TimeUnit.MILLISECONDS, Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { LottieEndListener(imageView, lottieView, imagePath, imageViews, this).onAnimationEnd(null) }
            .addTo(disposables)
    }

    // The names its listeners use: player is read from Java as a field.
    lateinit var player: SoundPlayer
    val exoAudioPlayer get() = answerInfo
    /**
     * The getters use !!, so reading one before its list is set throws; the setters write the
     * nullable fields behind them.
     */
    var frameEmpties: ArrayList<FrameLayout>
        get() = frameLayouts!!
        set(value) {
            frameLayouts = value
        }
    var lavWords: ArrayList<LottieAnimationView>
        get() = lottieViews!!
        set(value) {
            lottieViews = value
        }
    var tvWords: ArrayList<TextView>
        get() = textViews!!
        set(value) {
            textViews = value
        }
    var audioViews: ArrayList<ImageView>
        get() = imageViews!!
        set(value) {
            imageViews = value
        }

    fun startWordSequence() = showFinishAnimation()
}

/**
 * Lets other code refer to this screen as WordTestFragment3.
 */
typealias WordTestFragment3 = PictureTestFragment

/**
 * The loader and consumer names used in onViewCreated map to these classes.
 */
typealias TestModelLoader = LoadWordOptionsCallable

typealias TestModelLoadedConsumer = WordBoardLoader

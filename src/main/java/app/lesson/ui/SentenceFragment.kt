/*
 * Two lesson screens built on BasePlayerFragment, each taking the effect and main SoundPlayer from
 * playerHolder in onViewCreated and finishing the activity if either is missing.
 * WordModelTestFragment reads a TestModel from its arguments, loads words on the io scheduler and
 * hands them to a shuffle consumer on the main thread. It can then load a word's portions, time a
 * highlight for each portion view in flex_body one after another, and play the whole word's audio
 * last. SentenceFragment reads a sentence id, hides and shrinks two views before posting an
 * entrance runnable for each, then loads the word off the main thread.
 */
package app.lesson.ui

import android.animation.TypeEvaluator
import android.graphics.PointF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.info.addTo
import app.info.AutoDisposeHelper
import com.quavovia.kids.`object`.LdSentence
import app.audio.DataPaths
import app.audio.SoundPlayer
import app.lesson.base.BasePlayerFragment
import app.util.AppHelpers
import com.airbnb.lottie.LottieAnimationView
import com.google.android.flexbox.FlexboxLayout
import com.ideerkids.R
import com.quavovia.kids.LingoSkillApplication
import com.quavovia.kids.`object`.LdWord
import com.quavovia.kids.`object`.LdWordPortion
import com.quavovia.kids.`object`.TestModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.random.Random

class WordModelTestFragment : BasePlayerFragment() {
    @JvmField
    var curIndex = 0
    @JvmField
    var testModel: TestModel? = null
    @JvmField
    val optionWords: ArrayList<LdWord> = arrayListOf()
    @JvmField
    val correctWords: ArrayList<LdWord> = arrayListOf()
    /**
     * Set from playerHolder's effect player in onViewCreated; reading it earlier throws, since it
     * is lateinit.
     */
    lateinit var firstPage: SoundPlayer
    /**
     * Set from playerHolder's main player in onViewCreated.
     */
    lateinit var secondPage: SoundPlayer
    @JvmField
    val addItemViews = arrayListOf<View>()

    /**
     * Also added to dispose, but kept here so the option interval can be disposed without touching
     * other subscriptions.
     */
    @JvmField
    var intervalDisposable: Disposable? = null
    @JvmField
    val sceneRawIds = arrayOf(R.raw.sc1, R.raw.sc2, R.raw.zhong)
    @JvmField
    val wordPortions = arrayListOf<LdWordPortion>()

    /**
     * The x value comes from a random int in [width - 400, width - 100) of root_parent, divided by
     * divider with integer division before conversion to float; with width 1000 and divider 2, x
     * falls in 300..449. The y value comes from [height / 2 - 400, height / 2 - 100). Each range
     * is 300 wide, so nextInt never gets an empty range.
     */
    fun createBubblePoint(divider: Int): PointF {
        val point = PointF()
        val minX = Random.nextInt(
            requireView().findViewById<ConstraintLayout>(R.id.root_parent).width - 400,
            requireView().findViewById<ConstraintLayout>(R.id.root_parent).width - 100
        )
        point.x = (minX / divider).toFloat()
        val minY = Random.nextInt(
            requireView().findViewById<ConstraintLayout>(R.id.root_parent).height / 2 - 400,
            requireView().findViewById<ConstraintLayout>(R.id.root_parent).height / 2 - 100
        )
        point.y = minY.toFloat()
        return point
    }

    // Curve from the start value to the end value, pulled by two control points.
    inner class PointBezierEvaluator(val startPoint: PointF, val endPoint: PointF) : TypeEvaluator<Any> {
        /**
         * Cubic Bezier with startValue and endValue as end points and the constructor points as
         * control points, so t = 0 gives startValue and t = 1 gives endValue; values that are not
         * PointF throw ClassCastException.
         */
        override fun evaluate(t: Float, startValue: Any, endValue: Any): Any {
            val startPoint = startValue as PointF
            val endPoint = endValue as PointF
            val point = PointF()
            point.x = startPoint.x * (1 - t) * (1 - t) * (1 - t) +
                    3 * this.startPoint.x * t * (1 - t) * (1 - t) +
                    3 * this.endPoint.x * t * t * (1 - t) +
                    endPoint.x * t * t * t
            point.y = startPoint.y * (1 - t) * (1 - t) * (1 - t) +
                    3 * this.startPoint.y * t * (1 - t) * (1 - t) +
                    3 * this.endPoint.y * t * t * (1 - t) +
                    endPoint.y * t * t * t
            return point
        }
    }

    /**
     * The callable runs on the io scheduler and its result reaches the consumer on the main
     * thread.
     */
    fun loadWordPortions(testWord: LdWord) {
        Observable.fromCallable(LoadWordPortionsCallable(this@WordModelTestFragment, testWord))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PortionsLoadedConsumer(this@WordModelTestFragment, testWord))
            .addTo(dispose)
    }

    /**
     * Posting queues the work to run later on the view's thread instead of running it inside this
     * call.
     */
    fun vStartDeerAnimation() {
        requireView().findViewById<LottieAnimationView>(R.id.lav_deer).post(SetDeerAnimationRunnable(this@WordModelTestFragment))
    }

    /**
     * Each child of flex_body must carry an LdWordPortion tag, or the cast throws. Highlights are
     * scheduled at running offsets, each gap being the portion's duration plus 500 ms: portions of
     * 800 and 600 ms start at 0 and 1300, and the full word audio plays at 2400. With no children,
     * the word audio plays at once.
     */
    fun vPlayWordPortions(bubbleView: View, testWord: LdWord, audioPath: String) {
        val itemCount = requireView().findViewById<FlexboxLayout>(R.id.flex_body).childCount
        var delayTime = 0L

        if (itemCount > 0) {
            for (i in 0 until itemCount) {
                val view = requireView().findViewById<FlexboxLayout>(R.id.flex_body).getChildAt(i)
                val portion = view.tag as LdWordPortion
                val tvWord = view.findViewById<TextView>(R.id.tv_word)
                // A portionId of -1 means the portion has no audio of its own, so the whole word's
                // audio path is used.
                val audio = if (portion.portionId != -1L) {
                    "${DataPaths.curDataDir}lsta-w-sub-${testWord.wordId}-${portion.portionId}.mp3"
                } else {
                    audioPath
                }

                val portionPlayer =
                    AppHelpers.createMediaPlayer(
                        LingoSkillApplication.app,
                        audio,
                        LingoSkillApplication.app
                    )
                // A player is created only to read its duration in milliseconds; finally releases
                // it even if reading fails, and a null player counts as 0 ms, so the next step
                // comes 500 ms later.
                val portionDuration = portionPlayer?.let {
                    try {
                        ((it.duration) * 1 / 1F).toInt()
                    } finally {
                        it.release()
                    }
                } ?: 0
                Observable.timer(delayTime, TimeUnit.MILLISECONDS, Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(PortionHighlightConsumer(this, audio, tvWord, portionDuration.toLong()))
                    .addTo(dispose)

                // Add delay of 0.5 seconds
                delayTime += portionDuration + 500
            }
        }
        Observable.timer(delayTime, TimeUnit.MILLISECONDS, Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PlayAudioConsumer(this, audioPath, bubbleView))
            .addTo(dispose)
    }

    /**
     * Stops the deer animation from repeating, drops its composition listeners, then cancels what
     * is running.
     */
    fun resetLottieView() {
        requireView().findViewById<LottieAnimationView>(R.id.lav_deer).repeatCount = 0
        requireView().findViewById<LottieAnimationView>(R.id.lav_deer).removeAllLottieOnCompositionLoadedListener()
        requireView().findViewById<LottieAnimationView>(R.id.lav_deer).cancelAnimation()
    }

    /**
     * Observable.interval with a single period waits 1800 ms before its first tick, then ticks
     * every 1800 ms until disposed.
     */
    fun startOptionInterval(testWord: LdWord) {
        val disposable = Observable.interval(1800L, TimeUnit.MILLISECONDS, Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(OptionIntervalConsumer(this, testWord))
        disposable.addTo(dispose)
        intervalDisposable = disposable
    }

    /**
     * Hands control to the delayed consumer after one second.
     */
    fun showPic(bubbleView: View, testWord: LdWord, audioPath: String) {
        Observable.timer(1000L, TimeUnit.MILLISECONDS, Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DelayedPortionsConsumer(this, bubbleView, testWord, audioPath))
            .addTo(dispose)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.ld_fragment_model_word_070, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val playerHolder1 = playerHolder
        // Both players are checked before either lateinit field is set, so a missing player ends
        // the activity before any field is used.
        if (playerHolder1?.effectPlayer == null) {
            requireActivity().finish()
            return
        }
        if (playerHolder1.mainPlayer == null) {
            requireActivity().finish()
            return
        }
        firstPage = playerHolder1.effectPlayer!!
        secondPage = playerHolder1.mainPlayer!!
        player = firstPage
        testModel = arguments?.getParcelable("extra_object")
        // Without a TestModel argument nothing is loaded and the screen stays as inflated.
        testModel ?: return
        Observable.fromCallable(LoadWordsCallable(this))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(QuizShuffleConsumer(this))
            .addTo(dispose)
    }

    // The members below under the other names their callers use.
    @JvmField
    val optionWordsList = optionWords
    /**
     * Assigned firstPage in onViewCreated.
     */
    lateinit var player: SoundPlayer

    fun startDeerAnimation() = vStartDeerAnimation()

    fun startBubbleSpawning(testWord: LdWord) = startOptionInterval(testWord)

    fun resetLottieView2() = resetLottieView()

    fun playWordPortions(bubbleView: View, testWord: LdWord, audioPath: String) =
        vPlayWordPortions(bubbleView, testWord, audioPath)

    /**
     * Goes through showPic, so the one-second delay applies.
     */
    fun delayPlayFlexBody(bubbleView: View, testWord: LdWord, audioPath: String) =
        showPic(bubbleView, testWord, audioPath)

    companion object {
        const val INITIAL_INDEX = 0
        const val DEFAULT_INDEX = 0
    }
}

/**
 * Each alias is a second name for the same class, not a new type.
 */
typealias PortionsLoadedConsumer = WordPortionsConsumer
typealias OptionIntervalConsumer = BubbleSpawner
typealias PortionHighlightConsumer = AudioHighlightConsumer
typealias DelayedPortionsConsumer = WordAudioConsumer2
typealias DeerCompositionLoadedListener = DeerAnimationResetListener

class SentenceFragment : BasePlayerFragment() {

    companion object {
        /**
         * The id goes under "extra_long", the key onViewCreated reads back.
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

    // Counts the taps on the picture.
    @JvmField
    var sentenceId = 0

    // The players under the names the listeners use.
    @JvmField
    var player: SoundPlayer? = null
    @JvmField
    var exoAudioPlayer: SoundPlayer? = null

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
        // A null holder also fails this check, so the activity finishes.
        if (holder?.getEffectPlayer() == null) {
            requireActivity().finish()
            return
        }
        if (holder?.getMainPlayer() == null) {
            requireActivity().finish()
            return
        }
        primaryPlayer = holder.getEffectPlayer()!!
        secondaryPlayer = holder.getMainPlayer()!!
        player = primaryPlayer
        exoAudioPlayer = secondaryPlayer
        // Returns only when arguments is null; Bundle.getLong gives 0 for a missing key. This
        // local shadows the sentenceId field, which this load leaves unchanged.
        val sentenceId = arguments?.getLong("extra_long") ?: return
        arrayOf<View>(
                requireView().findViewById(R.id.iv_word_pic),
                requireView().findViewById(R.id.tv_word)

        ).forEach {
            // Both views start transparent at half size, a state the posted ViewEntranceRunnable
            // starts from.
            it.alpha = 0.0f
            it.scaleX = 0.5f
            it.scaleY = 0.5f
            it.post(ViewEntranceRunnable(it))
        }
        // The subscription is added to compositeDisposable, which BasePlayerFragment supplies;
        // SentenceLoadConsumer receives the loaded result on the main thread.
        AutoDisposeHelper
                .addTo(Observable.fromCallable(LoadWordCallable(this, sentenceId))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(SentenceLoadConsumer(this)), compositeDisposable)
    }
}

/*
 * Holds two fragments. Each takes an effect and a main player from the holder, finishes the
 * activity if either is missing, and loads its data on an IO thread before a consumer gets it on
 * the main thread. WordTestFragment also plays its top-row words one by one: each word shrinks its
 * text, expands its animation and plays its clip. Each clip is offset by the measured lengths of
 * the earlier ones, and a final consumer runs after the last. WordOptionsFragment hides and
 * shrinks its views before posting their entry animations, and alias properties expose fields
 * under the names other classes read.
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
import android.widget.LinearLayout
import android.widget.TextView
import app.audio.DataPaths
import app.audio.SoundPlayer
import app.audio.expandLavView
import app.audio.slideTitleBelowWord
import app.base.BaseApplication
import app.info.AutoDisposeHelper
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
import com.google.android.flexbox.FlexboxLayout
import com.quavovia.kids.`object`.LdWordModel010
import com.quavovia.kids.`object`.LdWordPortion

class WordTestFragment : BasePlayerFragment() {

    var downY = 0f
    var frameViews: ArrayList<FrameLayout>? = null
    lateinit var player: SoundPlayer
    lateinit var lottieViews: ArrayList<LottieAnimationView>
    @JvmField
    val optionWords = ArrayList<LdWord>()
    var touchX = 0f
    var touchY = 0f
    lateinit var optionViews: ArrayList<TextView>
    @JvmField
    var testModel: TestModel? = null
    var downX = 0f
    lateinit var textViews: ArrayList<TextView>
    lateinit var secondPlayer: SoundPlayer

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * FeedbackConsumer gets the view, animation and text on the main thread 500 ms after the call.
     * The timer is registered with dispose.
     */
    fun showFeedback(wordView: View, lottieView: LottieAnimationView, text: String) {
        val disposable = Observable.timer(500L, TimeUnit.MILLISECONDS, Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FeedbackConsumer(wordView, lottieView, text, this))
        AutoDisposeHelper.add(disposable, dispose)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.ld_fragment_model_word_060, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // If either player is missing, the activity is finished. Otherwise testModel must come
        // from the "extra_object" argument, and when it is null nothing is loaded.
        val effectPlayer = playerHolder?.effectPlayer
        if (effectPlayer == null) {
            requireActivity().finish()
        } else {
            val mainPlayer = playerHolder?.mainPlayer
            if (mainPlayer == null) {
                requireActivity().finish()
            } else {
                player = playerHolder?.effectPlayer!!
                secondPlayer = playerHolder?.mainPlayer!!
                testModel = arguments?.getParcelable("extra_object")
                if (testModel == null) {
                    return
                }
                // OptionWordsLoader2 runs on an IO thread, and its result goes to
                // WordModelLoadedConsumer on the main thread.
                val disposable = Observable.fromCallable(OptionWordsLoader2(this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(WordModelLoadedConsumer(this))
                AutoDisposeHelper.add(disposable, dispose)
            }
        }
    }

    /**
     * Schedules every child of ll_top_elem in turn. The first word's audio starts 1000 ms after
     * the call, and each later one 300 ms plus the previous clip's length after that. With clips
     * of 800 and 1200 ms, audio starts at 1000 and 2100 ms and ShowNextConsumer runs at 3600 ms.
     * The whole schedule is built in one pass, so all clip lengths are measured up front.
     */
    fun playSequence() {
        val topElem = view?.findViewById<LinearLayout>(R.id.ll_top_elem)!!
        val childCount = topElem.childCount
        var currentDelay = 1000L
        // With no children, only ShowNextConsumer is scheduled, at 1000 ms.
        if (childCount > 0) {
            var i = 0
            while (true) {
                val index = i + 1
                val lottieView1 =
                    view?.findViewById<LinearLayout>(R.id.ll_top_elem)!!.getChildAt(i)
                val lav = lottieView1.findViewById<LottieAnimationView>(R.id.lav_word)
                val frameEmpty = lottieView1.findViewById<FrameLayout>(R.id.frame_empty)
                val textWord =
                    lottieView1.findViewById<TextView>(R.id.tv_word)
                // The frame_empty child must be tagged with an LdWord, or the cast throws.
                val ldWord: LdWord = frameEmpty.tag as LdWord
                // Converts dp to px with rounding. At density 2.0, 32 becomes 64 and 12 becomes
                // 24.
                val fontSize32 =
                    (32f * BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt()
                val fontSize12 =
                    (12f * BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt()
                // The value runs from the 32 dp size down to the 12 dp size, starting after 300 ms
                // and lasting 600 ms. Each value goes to the WordTestItemUpdater made for this
                // child.
                val animator = ValueAnimator.ofInt(fontSize32, fontSize12).apply {
                    startDelay = 300L
                    duration = 600L
                    start()
                }
                animator.addUpdateListener(WordTestItemUpdater(lottieView1))
                expandLavView(lav, 300L)
                slideTitleBelowWord(
                    view?.findViewById<View>(R.id.root_parent)!!, textWord, lav
                )
                val audioPath =
                    DataPaths.dataDir + ("lsta-w-" + ldWord.wordId + ".mp3")
                // This word's audio plays at the current offset, counted from the call to
                // playSequence.
                val disposable = Observable.timer(currentDelay, TimeUnit.MILLISECONDS, Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(PlayAudioConsumer4(this, audioPath, textWord, lav))
                AutoDisposeHelper.add(disposable, dispose)
                val ctx = LingoSkillApplication.instance2
                // A temporary MediaPlayer is used only to read the clip length in milliseconds. If
                // create returns null, the length counts as 0, and the player is released either
                // way.
                val mp: MediaPlayer? = MediaPlayer.create(ctx, Uri.parse(audioPath))
                var calcDuration = 0
                try {
                    if (mp != null) {
                        calcDuration =
                            ((mp.duration) / 1f).toInt()
                    }
                } finally {
                    mp?.release()
                }
                // The next word starts once this word's clip has played
                currentDelay += 300L + calcDuration
                if (index >= childCount) {
                    break
                }
                i = index
            }
        }
        // Fires after the last clip's offset plus its measured length plus 300 ms.
        val disposable = Observable.timer(currentDelay, TimeUnit.MILLISECONDS, Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ShowNextConsumer(this))
        AutoDisposeHelper.add(disposable, dispose)
    }

    // The names its listeners use.
    var frameEmpties: ArrayList<FrameLayout>
        get() = frameViews!!
        set(value) {
            frameViews = value
        }
    /**
     * lavWords and tvEmptyWords read and write lateinit lists, so reading either before it is
     * assigned throws; frameEmpties likewise throws while frameViews is null.
     */
    var lavWords
        get() = lottieViews
        set(value) {
            lottieViews = value
        }
    var tvEmptyWords
        get() = textViews
        set(value) {
            textViews = value
        }
    val exoAudioPlayer get() = secondPlayer
}

/**
 * Loads an LdWordModel010 by the id in its arguments and brings its body view and three option
 * animations in.
 */
class WordOptionsFragment : BasePlayerFragment() {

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

    // Option List
    @JvmField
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
        // Each missing player finishes the activity and returns before any view is touched.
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
        // Both names point at the same two players, so either pair can be used.
        player = primaryPlayer
        exoAudioPlayer = secondaryPlayer
        // Returns only when arguments is null; otherwise a missing key gives 0.
        val wordId = arguments?.getLong("extra_long") ?: return
        arrayOf<FlexboxLayout>(
                requireView().findViewById(R.id.flex_body)
        ).forEach{
            // flex_body starts transparent at half size. post defers FlexboxAnimRunnable until
            // after this method returns.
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
            // The three option animations start invisible, and each runnable also gets the root
            // view.
            it.visibility = View.INVISIBLE
            it.post(AnimationPositionRunnable(it, view))
        }

        // This load is registered with compositeDisposable, while the other loads here use
        // dispose.
        AutoDisposeHelper
                .addTo(Observable.fromCallable(LoadWordDataCallable(this, wordId))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(WordModelConsumer(this)), compositeDisposable)
    }

    // The names its listeners use: the players are read from Java as fields.
    lateinit var player: SoundPlayer
    lateinit var exoAudioPlayer: SoundPlayer
    /**
     * These read-only aliases throw if the lateinit model or word is read before it is set.
     */
    val ldWordModel get() = wordModel
    val ldWord get() = word
}

/**
 * FeedbackConsumer is the name showFeedback uses for OptionImageConsumer.
 */
typealias FeedbackConsumer = OptionImageConsumer

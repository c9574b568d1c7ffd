/*
 * Runs a word test with timed playback: after checking both players, it loads option words for the
 * TestModel in arguments on an IO thread and passes the result to TestModelConsumer on the main
 * thread. playWordSequence walks the word views in ll_top_elem, animating each one and scheduling
 * its feedback at a running delay built from each word's audio length. It then schedules
 * TimerTickConsumer after the last word. The alias properties and methods at the end expose the
 * same lists, player and methods under other names.
 */
package app.lesson.ui

import android.animation.ValueAnimator
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.audio.DataPaths
import app.audio.SoundPlayer
import app.audio.expandLavView
import app.audio.slideTitleAndLavUp
import app.lesson.base.BasePlayerFragment
import app.util.AppHelpers
import com.airbnb.lottie.LottieAnimationView
import com.ideerkids.R
import com.quavovia.kids.LingoSkillApplication
import com.quavovia.kids.`object`.LdWord
import com.quavovia.kids.`object`.TestModel
import app.base.BaseApplication as ContextHolder
import app.info.AutoDisposeHelper
import java.util.concurrent.TimeUnit
import java.util.concurrent.Callable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers

class TimerTestFragment : BasePlayerFragment() {
	@JvmField
	var testModel: TestModel? = null
	lateinit var player: SoundPlayer
	lateinit var recordPlayer: SoundPlayer
	lateinit var imageViews: ArrayList<ImageView>
	/**
	 * These three lists are assigned only through frameEmpties, tvWords and lavWords; reading them
	 * before that throws.
	 */
	private lateinit var lottieViews: ArrayList<LottieAnimationView>
	private lateinit var optionViews: ArrayList<TextView>
	private lateinit var frameViews: ArrayList<FrameLayout>

	var touchOffsetX = 0f
	var touchOffsetY = 0f
	var downX = 0
	var downY = 0

	@JvmField
	val optionWords = ArrayList<LdWord>()

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		return inflater.inflate(R.layout.ld_fragment_model_word_050, container, false)
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val holder = playerHolder
		if (holder?.effectPlayer == null) {
			requireActivity().finish()
			return
		}
		if (holder?.mainPlayer == null) {
			requireActivity().finish()
			return
		}
		player = holder?.effectPlayer!!
		recordPlayer = holder?.mainPlayer!!

		val model = arguments?.getParcelable<TestModel>("extra_object")
		testModel = model
		// Without a TestModel the fragment stays up, but no option words are loaded.
		if (model == null) {
			return
		}

		val sub = Observable.fromCallable(OptionWordsLoader(this) as Callable<TestModel>)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(TestModelConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
		AutoDisposeHelper.addTo(sub, disposables)
	}

	fun playWordSequence() {
		val layout = view?.findViewById<LinearLayout>(R.id.ll_top_elem)!!
		val size = layout.childCount
		// Delays count from this call: the first word's feedback fires at 1000 ms, and each later
		// word waits for the audio before it plus 300 ms. With clips of 800 and 1200 ms, feedback
		// fires at 1000 and 2100 ms and the final tick at 3600 ms.
		var delayTotal = 1000L

		// With no children the loop is skipped and only the final tick is scheduled, 1000 ms after
		// the call.
		if (size > 0) {
			var i = 0
			while (true) {
				val child = layout.getChildAt(i)
				val lav = child.findViewById<LottieAnimationView>(R.id.lav_word)
				val frame = child.findViewById<FrameLayout>(R.id.frame_empty)
				val tv = child.findViewById<TextView>(R.id.tv_word)
				// Each frame_empty must carry its LdWord as its tag; any other tag throws a
				// ClassCastException here.
				val word = frame.tag as LdWord

				// The range is 32 dp down to 12 dp in pixels, rounded by adding 0.5 before
				// truncating; at density 2.0 that is 64 down to 24.
				val anim = ValueAnimator.ofInt(
					(ContextHolder.context.resources.displayMetrics.density * 32.0f + 0.5f).toInt(),
					(ContextHolder.context.resources.displayMetrics.density * 12.0f + 0.5f).toInt()
				)
				anim.startDelay = 300L
				anim.setDuration(600L)
				anim.start()
				anim.addUpdateListener(ViewScaleListener(child))

				expandLavView(frame, 300L)
				val rootParent = view?.findViewById<View>(R.id.root_parent)!!
				slideTitleAndLavUp(rootParent, tv, lav)

				val path = AppHelpers.buildHashedPath("lsta-w-", word.wordId, ".mp3", DataPaths.dataDir)

				Observable.timer(delayTotal, TimeUnit.MILLISECONDS, Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(ScaleFeedbackConsumer(this, path, tv, lav), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
					.let { AutoDisposeHelper.addTo(it, disposables) }

				// Each next word starts after this word's audio has played, plus a short pause
				val app = LingoSkillApplication.instance
				// The player is created only to read the clip length and is released right after;
				// a null player counts as 0 ms, leaving just the 300 ms gap.
				val mediaPlayer: MediaPlayer? = AppHelpers.createPlayer(app, path, app)
				val duration = if (mediaPlayer != null) {
					try {
						(mediaPlayer.duration / 1.0f).toInt()
					} catch (e: Throwable) {
						// Released before rethrowing so the player is not left open; timers
						// already scheduled for earlier words still fire.
						mediaPlayer.release()
						throw e
					}
				} else {
					0
				}
				mediaPlayer?.release()
				delayTotal += duration + 300L
				if (i + 1 >= size) {
					break
				}
				i++
			}
		}

		Observable.timer(delayTotal, TimeUnit.MILLISECONDS, Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(TimerTickConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
			.let {
				AutoDisposeHelper.addTo(it, disposables)
			}
	}

	/**
	 * Waits 500 ms, then runs ImageReadyCallback on the main thread; showPic and showStaticImage
	 * both route here.
	 */
	fun showAnswerImage(view: View, lottieView: LottieAnimationView, imagePath: String) {
		val sub = Observable.timer(500L, TimeUnit.MILLISECONDS, Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(ImageReadyCallback(view, lottieView, imagePath, this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
		AutoDisposeHelper.addTo(sub, disposables)
	}

	companion object {
		const val INITIAL_INDEX = 0
	}

	// The names its listeners use.
	var frameEmpties
		get() = frameViews
		set(value) {
			frameViews = value
		}
	var tvWords
		get() = optionViews
		set(value) {
			optionViews = value
		}
	var lavWords
		get() = lottieViews
		set(value) {
			lottieViews = value
		}
	var ivWords
		get() = imageViews
		set(value) {
			imageViews = value
		}
	val words get() = optionWords
	/**
	 * Same player as recordPlayer, the holder's main player.
	 */
	val exoAudioPlayer get() = recordPlayer

	fun showPic(view: View, lottieView: LottieAnimationView, imagePath: String) = showAnswerImage(view, lottieView, imagePath)

	/**
	 * Starts the whole word sequence, not just a closing animation.
	 */
	fun showFinishAnimation() = playWordSequence()

	fun showStaticImage(view: View, lottieView: LottieAnimationView, imagePath: String) = showAnswerImage(view, lottieView, imagePath)
}

/**
 * Another name for TimerTestFragment, not a separate class.
 */
typealias WordTestFragment4 = TimerTestFragment

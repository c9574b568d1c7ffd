/*
 * A fragment that runs a sentence test, driven by a player holder that must supply both a main and
 * an effect player. After inflating its layout, it takes the two players and reads the sentence id
 * from the extra_long argument. It then loads the data off the main thread with
 * SentenceDataLoader2 and hands it to LdTestSentenceLoader on the main thread. The root layout
 * starts hidden and fades in through a posted FadeInRunnable2. The loader classes reach the model,
 * the sentence and the disposables through the renamed properties.
 */
package app.lesson.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.audio.SoundPlayer
import app.lesson.base.BasePlayerFragment
import com.ideerkids.R
import com.quavovia.kids.`object`.LdSentence
import com.quavovia.kids.`object`.LdSentenceModel090
import com.quavovia.kids.`object`.LdWord
import app.info.AutoDisposeHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable

class SentenceTestFragment2 : BasePlayerFragment() {

  lateinit var player: SoundPlayer
  lateinit var exoAudioPlayer: SoundPlayer
  lateinit var ldSentenceModel: LdSentenceModel090
  lateinit var ldSentence: LdSentence
  var downY: Float = 0.toFloat()
  var touchOffsetX: Float = 0.toFloat()
  var touchOffsetY: Float = 0.toFloat()
  var downX: Float = 0.toFloat()
  val stemWords = ArrayList<LdWord>()
  val optionWords = ArrayList<LdWord>()
  val sentenceWords = ArrayList<LdWord>()
  @JvmField
  val imageViews = ArrayList<ImageView>()

  // The sentence, its model and the holder under the names the loader uses.
  var sentenceModel: LdSentenceModel090
    get() = ldSentenceModel
    set(value) { ldSentenceModel = value }
  /**
   * Reading this before ldSentence is assigned throws, just as the lateinit field does.
   */
  val sentence get() = ldSentence
  val disposableHolder get() = disposables

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.ld_fragment_model_sentence_030, container, false)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // If either player is missing, the activity is closed and nothing is loaded; the non-null
    // assertions below rely on both checks.
    if (this.playerHolder?.mainPlayer == null) {
      requireActivity().finish()
      return
    }
    if (this.playerHolder?.effectPlayer == null) {
      requireActivity().finish()
      return
    }
    player = this.playerHolder!!.effectPlayer!!
    exoAudioPlayer = this.playerHolder!!.mainPlayer!!
    // Without the argument, the method returns before loading and before the fade-in is set up.
    val id = arguments?.getLong("extra_long") ?: return

    // Load data
    val sentenceDataLoader = SentenceDataLoader2(this, id)

    // fromCallable runs the loader on the io scheduler and delivers its result to
    // LdTestSentenceLoader on the main thread. The subscription is registered with
    // AutoDisposeHelper under dispose.
    AutoDisposeHelper.add(Observable.fromCallable(sentenceDataLoader)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            LdTestSentenceLoader(this)
        ), dispose
    )

    // The root is hidden first, and FadeInRunnable2 is posted to the root's queue, so it runs
    // after this method returns.
    requireView().findViewById<ConstraintLayout>(R.id.root_parent)
      .alpha = 0f
    requireView().findViewById<ConstraintLayout>(R.id.root_parent)
      .post(FadeInRunnable2(this))
  }

  companion object {
    @JvmField
    val initialIndex = 0

  }
}

/**
 * These are extra names for existing types, not new types.
 */
typealias SentenceBaseFragment = SentenceTestFragment2
typealias OnTimerFinishAction = OptionFadeConsumer
typealias AudioFinishCallback = AnimationEndCallback

/*
 * Drives the motion on the lesson screen. Window-position maths moves a title and an animation
 * view together, and RxJava timers space out the word-portion audio and the option reveals. The
 * word and sentence entry points build paths in the data folder, start the spoken audio with a
 * title pulse, and hand the remaining steps to a player listener. Each timer waits on the io
 * scheduler and fires its consumer on the main thread, and it is passed with the caller's
 * DisposableHolder to AutoDisposeHelper. Clip lengths for the schedule come from briefly opening
 * each audio file with a MediaPlayer.
 */
package app.audio

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.media.MediaPlayer
import android.net.Uri
import android.view.View
import android.widget.TextView
import app.base.BaseApplication
import app.info.AutoDisposeHelper
import com.airbnb.lottie.LottieAnimationView
import com.google.android.flexbox.FlexboxLayout
import com.ideerkids.R
import com.quavovia.kids.LingoSkillApplication
import com.quavovia.kids.`object`.LdSentence
import com.quavovia.kids.`object`.LdWord
import com.quavovia.kids.`object`.LdWordPortion
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Moves the title and the animation view by one shared offset. The offset is the root's bottom
 * minus the span from the title's top to the animation's bottom, halved, less the title's current
 * top. The animation's height comes from ld_test_word_anim_size, not from the view. translationYBy
 * adds to any existing offset, so a second call moves both views again.
 */
fun slideTitleAndLavUp(rootParent: View, titleView: View, lavView: View) {
    val rootLocation = IntArray(2)
    rootParent.getLocationInWindow(rootLocation)
    val bottomOfRoot = rootLocation[1] + rootParent.height

    val titleLocation = IntArray(2)
    titleView.getLocationInWindow(titleLocation)

    val lavLocation = IntArray(2)
    lavView.getLocationInWindow(lavLocation)
    val bottomOfLav = lavLocation[1] +
        LingoSkillApplication.applicationContext().resources.getDimension(R.dimen.ld_test_word_anim_size).toInt()

    // Example with the root at window top 0 and height 1000, title top 400, animation top 500 and
    // size 200: the span is 300 and targetTopTitle is 700. Halved that is 350, minus 400 gives
    // -50, so both views rise 50 px.
    val targetTopTitle = bottomOfRoot - (bottomOfLav - titleLocation[1])
    val targetCenterTitle = (targetTopTitle / 2) - titleLocation[1]

    lavView.animate()
        .translationYBy(targetCenterTitle - 0f)
        .setDuration(600)
        .setStartDelay(300)
        .start()
    titleView.animate()
        .translationYBy(targetCenterTitle - 0f)
        .setDuration(600)
        .setStartDelay(300)
        .start()
}

/**
 * Like slideTitleAndLavUp, except the block is the animation size, a 12 dp gap and the title's
 * measured height, and the offset is taken against the animation's top rather than the title's.
 */
fun slideTitleBelowWord(rootParent: View, titleView: View, lavView: View) {
    val rootLocation = IntArray(2)
    rootParent.getLocationInWindow(rootLocation)
    val bottomOfRoot = rootLocation[1] + rootParent.height

    val titleLocation = IntArray(2)
    titleView.getLocationInWindow(titleLocation)

    val lavLocation = IntArray(2)
    lavView.getLocationInWindow(lavLocation)

    // 12 dp becomes pixels by adding 0.5 before truncating, which rounds to the nearest pixel; at
    // density 2.75 that is 33.5, giving 33.
    val bottomOfWord = lavLocation[1] +
        LingoSkillApplication.applicationContext().resources.getDimension(R.dimen.ld_test_word_anim_size).toInt() +
        (12 * BaseApplication.instance.getResources().getDisplayMetrics().density + 0.5f).toInt()

    // Example with the root at 0 and height 1000, animation top 300, size 200, density 2 (a 24 px
    // gap) and title height 100: bottomOfWord is 524 and 624 with the title. targetTopTitle is
    // 376, halved 188, and minus 300 gives -112.
    val targetTopTitle = bottomOfRoot - (bottomOfWord + titleView.height)
    val targetCenterTitle = (targetTopTitle / 2) - lavLocation[1]

    lavView.animate()
        .translationYBy(targetCenterTitle - 0f)
        .setDuration(600)
        .setStartDelay(300)
        .start()
    titleView.animate()
        .translationYBy(targetCenterTitle - 0f)
        .setDuration(600)
        .setStartDelay(300)
        .start()
}

/**
 * Moves the title and the animation view by the root's vertical centre minus the title's bottom
 * and half the word block. The title's bottom is its top plus ld_test_sentence_top_img_size. The
 * block is the word text height, a 12 dp gap and the animation size. tvWord is only measured,
 * never moved.
 */
fun centerTitleOnWord(
    rootParent: View,
    tvWord: TextView,
    titleView: View,
    lavView: View
) {
    val rootLocation = IntArray(2)
    rootParent.getLocationInWindow(rootLocation)
    val rootCenterY = rootLocation[1] + (rootParent.height / 2)

    val titleLocation = IntArray(2)
    titleView.getLocationInWindow(titleLocation)
    val bottomOfTitle = titleLocation[1] +
        LingoSkillApplication.applicationContext().resources.getDimension(R.dimen.ld_test_sentence_top_img_size).toInt()

    val lavLocation = IntArray(2)
    lavView.getLocationInWindow(lavLocation)

    val wordBlockHeight = tvWord.height +
        (12 * BaseApplication.instance.getResources().getDisplayMetrics().density + 0.5f).toInt() +
        LingoSkillApplication.applicationContext().resources.getDimension(R.dimen.ld_test_word_anim_size).toInt()

    // Example with the root at 0 and height 1000 (centre 500), title top 100 and image size 200
    // (bottom 300), and a block of 60 + 24 + 200 = 284 (half 142): 500 - 442 = 58, so both views
    // move down 58 px.
    val targetCenterTitle = rootCenterY - (wordBlockHeight / 2 + bottomOfTitle)

    lavView.animate()
        .translationYBy(targetCenterTitle - 0f)
        .setDuration(600)
        .setStartDelay(300)
        .start()
    titleView.animate()
        .translationYBy(targetCenterTitle - 0f)
        .setDuration(600)
        .setStartDelay(300)
        .start()
}

/**
 * Starts playback of audioPath and, without waiting on it, scales the title to 120% and back over
 * 300 ms.
 */
fun playAndPulse(player: SoundPlayer, audioPath: String, titleView: View) {
    player.assetFd = null
    player.path = audioPath
    player.play()

    val scaleX = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.2f, 1.0f)
    val scaleY = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.2f, 1.0f)
    val animator = ObjectAnimator.ofPropertyValuesHolder(titleView, scaleX, scaleY)
    animator.setDuration(300)
    animator.start()
}

/**
 * Schedules each portion's clip in turn, then the whole word with animationFinish. Every flexbox
 * child must carry an LdWordPortion tag and contain a tv_word TextView, or the cast fails. Each
 * slot lasts its clip length plus a 500 ms gap. Example: clips of 800 and 1200 ms fire at 0 and
 * 1300 ms, and the whole word fires at 3000 ms. With no children, the whole word fires at 0.
 */
fun playWordWithPortions(
    flexBody: FlexboxLayout,
    ldWord: LdWord,
    player: SoundPlayer,
    animationFinish: () -> Unit,
    dispose: DisposableHolder
) {
    val dataDir = DataPaths.dataDir
    val rootPath = dataDir + ("lsta-w-" + ldWord.wordId + ".mp3")

    // Each portion is played in turn, then the whole word
    var startDelay = 0L
    val count = flexBody.getChildCount()
    var index = 0

    while (index < count) {
        val child = flexBody.getChildAt(index)
        val portion = child.getTag() as LdWordPortion
        val textView = child.findViewById<TextView>(R.id.tv_word)

        // portionId -1 falls back to the whole-word file rootPath.
        val path = if (portion.portionId != -1L) {
            val builder = StringBuilder()
            builder.append("lsta-w-sub-")
            builder.append(ldWord.wordId)
            builder.append('-')
            builder.append(portion.portionId)
            builder.append(".mp3")
            dataDir + builder.toString()
        } else {
            rootPath
        }

        // The file is opened only to read its duration, then released at once. If
        // MediaPlayer.create returns null, the slot length is 0 and only the 500 ms gap remains.
        val mediaPlayer = MediaPlayer.create(LingoSkillApplication.applicationContext(), Uri.parse(path))
        val durationMillis = if (mediaPlayer != null) {
            try {
                (mediaPlayer.duration / 1.0f).toInt()
            } finally {
                mediaPlayer.release()
            }
        } else {
            0
        }

        val scaleTextView = Observable.timer(startDelay, TimeUnit.MILLISECONDS, Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ColorPulseConsumer(player, path, textView, durationMillis.toLong()))
        AutoDisposeHelper.addTo(scaleTextView, dispose)

        startDelay += durationMillis.toLong() + 500
        index += 1
    }

    val scaleFlex = Observable.timer(startDelay, TimeUnit.MILLISECONDS, Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(FlexScaleConsumer(player, rootPath, flexBody, animationFinish))
    AutoDisposeHelper.addTo(scaleFlex, dispose)
}

/**
 * Grows the view from its current width to ld_test_word_anim_size over 600 ms after startDelay.
 * ViewSizeUpdater writes each value to both width and height, so a view that isn't square becomes
 * square.
 */
fun expandLavView(lavView: View, startDelay: Long) {
    val targetSize = LingoSkillApplication.applicationContext().resources
        .getDimension(R.dimen.ld_test_word_anim_size).toInt().toFloat()
    val animator = ValueAnimator.ofFloat(lavView.width.toFloat(), targetSize)
    animator.setStartDelay(startDelay)
    animator.setDuration(600)
    animator.start()
    animator.addUpdateListener(ViewSizeUpdater(lavView))
}

/**
 * Each view slides down by the root's bottom minus its own current top, which puts its top on the
 * root's bottom edge. Example: root bottom 1000 and view top 700 give +300 px over 200 ms.
 * Positions are read at call time.
 */
fun <T : View> moveOptionsUp(rootParent: View, optionViews: ArrayList<T>) {
    val iterator = optionViews.iterator()
    while (iterator.hasNext()) {
        val view = iterator.next() as View
        val viewLocation = IntArray(2)
        view.getLocationInWindow(viewLocation)

        val rootLocation = IntArray(2)
        rootParent.getLocationInWindow(rootLocation)

        val bottomOfRoot = rootLocation[1] + rootParent.height
        val targetY = bottomOfRoot - viewLocation[1]
        view.animate()
            .translationYBy(targetY.toFloat())
            .setDuration(200)
            .start()
    }
}

/**
 * Hides each option at once, then posts OptionSlideRunnable to the view, so that step runs later
 * on the UI thread rather than inside this call.
 */
fun <T : View> hideOptions(rootParent: View, optionViews: ArrayList<T>) {
    val iterator = optionViews.iterator()
    while (iterator.hasNext()) {
        val view = iterator.next() as View
        view.setVisibility(View.INVISIBLE)
        view.post(OptionSlideRunnable(view, rootParent))
    }
}

/**
 * Reveals the options one optionshow-sound length apart, starting at startDelay. Example:
 * startDelay 500, a 400 ms sound and three options fire at 500, 900 and 1300 ms. If the sound
 * can't be opened, the length is 0 and every option fires at startDelay.
 */
fun <T : View> showOptionsStaggered(
    startDelay: Long,
    optionViews: ArrayList<T>,
    dispose: DisposableHolder,
    exoAudioPlayer: SoundPlayer
) {
    // The android.resource URI names the package literally rather than reading it from the
    // context.
    val soundUri = Uri.parse("android.resource://com.ideerkids/" + R.raw.optionshow)
    val mediaPlayer = MediaPlayer.create(LingoSkillApplication.applicationContext(), soundUri)
    val durationMillis = if (mediaPlayer != null) {
        try {
            (mediaPlayer.duration / 1.0f).toInt()
        } finally {
            mediaPlayer.release()
        }
    } else {
        0
    }

    // Each option shows up one sound length after the previous one
    var index = 0
    val iterator = optionViews.iterator()
    while (iterator.hasNext()) {
        val view = iterator.next() as View
        val currentIndex = index
        index += 1
        val delayMs = startDelay + (currentIndex.toLong() * durationMillis)
        val shower = Observable.timer(delayMs, TimeUnit.MILLISECONDS, Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ShowViewConsumer(view, exoAudioPlayer, durationMillis.toLong()))
        AutoDisposeHelper.addTo(shower, dispose)
    }
}

/**
 * Sets the start state (invisible, half size) before posting ItemBounceRunnable, so the item never
 * shows at full size before that runnable runs.
 */
fun popInItem(itemView: View) {
    itemView.alpha = 0f
    itemView.scaleX = 0.5f
    itemView.scaleY = 0.5f
    itemView.post(ItemBounceRunnable(itemView))
}

/**
 * Plays the sentence audio with a title pulse, then makes LottieLoadTask the player's listener.
 * The task gets the picture, animation JSON and animation-audio paths, the second player and the
 * finish callback.
 */
fun playSentenceAnimation(
    lavView: LottieAnimationView,
    titleView: View,
    player: SoundPlayer,
    exoAudioPlayer: SoundPlayer,
    ldWord: LdSentence,
    animationFinish: () -> Unit,
    dispose: DisposableHolder
) {
    // These names match the sentence file-name helpers in ResourcePaths, which name the files
    // stored in the data folder, so a prefix changed in one place must change in the other.
    val dataDir = DataPaths.dataDir
    val picPath = dataDir + ("lsta-s-p-" + ldWord.sentenceId + "-" + ldWord.mainPic)
    val jsonUrl = dataDir + ("lsta-s-json-" + ldWord.sentenceId + ".json")
    val audioAnimPath = dataDir + ("lsta-s-animation-" + ldWord.sentenceId + ".mp3")
    val audioPath = dataDir + ("lsta-s-" + ldWord.sentenceId + ".mp3")

    // prepare gets the same path that playAndPulse then sets again before play(). The listener is
    // assigned only after play() has been called.
    player.prepare(audioPath)
    playAndPulse(player, audioPath, titleView)
    player.listener = LottieLoadTask(
        player,
        jsonUrl,
        lavView,
        picPath,
        dispose,
        exoAudioPlayer,
        audioAnimPath,
        animationFinish
    )
}

/**
 * Word counterpart of playSentenceAnimation, using the lsta-w- names that match the word helpers
 * in ResourcePaths. LottieLoadWithAudioTask takes the second player and the animation audio before
 * the picture path, unlike LottieLoadTask, so check argument positions when editing.
 */
fun playWordAnimation(
    lavView: LottieAnimationView,
    titleView: View,
    player: SoundPlayer,
    exoAudioPlayer: SoundPlayer,
    ldWord: LdWord,
    animationFinish: () -> Unit,
    dispose: DisposableHolder
) {
    val dataDir = DataPaths.dataDir
    val nameBuilder = StringBuilder("lsta-w-p-")
    nameBuilder.append(ldWord.wordId)
    nameBuilder.append('-')
    nameBuilder.append(ldWord.mainPic)
    val picPath = dataDir + nameBuilder.toString()

    val jsonUrl = dataDir + ("lsta-w-json-" + ldWord.wordId + ".json")
    val audioAnimPath = dataDir + ("lsta-w-animation-" + ldWord.wordId + ".mp3")
    val audioPath = dataDir + ("lsta-w-" + ldWord.wordId + ".mp3")

    player.prepare(audioPath)
    playAndPulse(player, audioPath, titleView)
    player.listener = LottieLoadWithAudioTask(
        player,
        jsonUrl,
        lavView,
        exoAudioPlayer,
        audioAnimPath,
        picPath,
        dispose,
        animationFinish
    )
}

// The animations above under the other names their callers use.

fun startAnimatedAction(
    lavView: LottieAnimationView,
    titleView: View,
    player: SoundPlayer,
    exoAudioPlayer: SoundPlayer,
    ldWord: LdSentence,
    animationFinish: () -> Unit,
    dispose: DisposableHolder
) = playSentenceAnimation(lavView, titleView, player, exoAudioPlayer, ldWord, animationFinish, dispose)

fun startWordAnimatedAction(
    lavView: LottieAnimationView,
    titleView: View,
    player: SoundPlayer,
    exoAudioPlayer: SoundPlayer,
    ldWord: LdWord,
    animationFinish: () -> Unit,
    dispose: DisposableHolder
) = playWordAnimation(lavView, titleView, player, exoAudioPlayer, ldWord, animationFinish, dispose)

/**
 * A successful test runs exactly the same word sequence as startWordAnimatedAction; nothing
 * specific to success is added here.
 */
fun onSuccessTestAnimation(
    lavView: LottieAnimationView,
    titleView: View,
    player: SoundPlayer,
    exoAudioPlayer: SoundPlayer,
    ldWord: LdWord,
    animationFinish: () -> Unit,
    dispose: DisposableHolder
) = playWordAnimation(lavView, titleView, player, exoAudioPlayer, ldWord, animationFinish, dispose)

/**
 * JvmName is needed because the receiver becomes the first JVM parameter. That gives the same
 * (View, View, View) signature as the top-level slideTitleAndLavUp in this file.
 */
@JvmName("slideTitleAndLavUpOnRoot")
fun View.slideTitleAndLavUp(titleView: View, lavView: View) = slideTitleAndLavUp(this, titleView, lavView)

/**
 * Renamed for the same reason: after erasure, both hideOptions functions take (View, ArrayList).
 */
@JvmName("hideOptionsOnRoot")
fun <T : View> View.hideOptions(optionViews: ArrayList<T>) = hideOptions(this, optionViews)

/**
 * Only hides the options and posts their slide step; it does no layout work of its own.
 */
fun <T : View> setupOptionLayout(rootParent: View, optionViews: ArrayList<T>) = hideOptions(rootParent, optionViews)

fun <T : View> showOptionsAfter(
    startDelay: Long,
    optionViews: ArrayList<T>,
    dispose: DisposableHolder,
    exoAudioPlayer: SoundPlayer
) = showOptionsStaggered(startDelay, optionViews, dispose, exoAudioPlayer)

/**
 * Grows the animation view's size; it doesn't change visibility.
 */
fun showDelayed(lavView: View, startDelay: Long) = expandLavView(lavView, startDelay)

/**
 * arrangeViews and showCorrectWord differ only in the slide they run: the title-to-animation span
 * or the animation-gap-title block.
 */
fun arrangeViews(rootParent: View, titleView: View, lavView: View) = slideTitleAndLavUp(rootParent, titleView, lavView)

fun showCorrectWord(rootParent: View, titleView: View, lavView: View) = slideTitleBelowWord(rootParent, titleView, lavView)

/*
 * Lets the user drag a word picture onto the frame for the same word in a TimerTestFragment, and
 * keeps the drag state in that fragment's fields. A press records where the view sits, plays the
 * word's audio and dims the view. A move makes the view follow the finger. On release the listener
 * tests whether the view overlaps that frame. A match snaps the view in and fades in the picture,
 * and when the JSON file exists it also plays the animation and its audio. A miss slides the view
 * back.
 */
package app.lesson.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import app.info.addTo
import app.info.ResourceUtils as UiUtils
import app.audio.SoundPlayer
import com.ideerkids.R
import com.quavovia.kids.`object`.LdWord
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit

class WordDragListener(
    val fragment: TimerTestFragment,
    val audioPath: String,
    val tagWord: LdWord,
    val imageView: ImageView,
    val imageFile: String,
    val jsonFile: String,
    val jsonAudioFile: String
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {

        // downX, downY, touchOffsetX and touchOffsetY are fragment fields that hold the drag state
        // between events.
        with(fragment) {

            //Handle touch events here
            when (event.action) {
                // Stores the view's window position in downX and downY, and the gap from there to
                // the finger's screen position in touchOffsetX and touchOffsetY; a view at x 100
                // pressed at rawX 130 gives touchOffsetX −30.
                MotionEvent.ACTION_DOWN -> {
                    val pos2 = IntArray(2)
                    v.getLocationInWindow(pos2)
                    downX = pos2[0]
                    downY = pos2[1]
                    touchOffsetX = pos2[0] - event.rawX
                    touchOffsetY = pos2[1] - event.rawY
                    player.apply {
                        assetFd = null
                        path = audioPath
                        play()
                    }
                    v.alpha = 0.7f
                }
                // The translation works out to rawX minus the rawX at the press, because downX
                // cancels against touchOffsetX; a finger moving from 130 to 180 gives translationX
                // 50. Duration 0 applies it at once.
                MotionEvent.ACTION_MOVE -> {
                    v.animate()
                        .translationX(event.rawX - downX + touchOffsetX)
                        .translationY(event.rawY - downY + touchOffsetY)
                        .setDuration(0)
                        .start()
                }
                MotionEvent.ACTION_UP -> {
                    v.alpha = 1.0f
                    // Each of frameEmpties, tvWords and lavWords must hold a view tagged with this
                    // word's id, and every tag in them must be an LdWord, or the cast or the index
                    // 0 throws.
                    val currentFrame =
                        frameEmpties.filter { tagWord.wordId == (it.tag as LdWord).wordId }[0]
                    val currentView =
                        tvWords.filter { tagWord.wordId == (it.tag as LdWord).wordId }[0]
                    val lottieView =
                        lavWords.filter {
                            tagWord.wordId == (it.tag as LdWord).wordId
                        }[0]
                    val pos1 = IntArray(2)
                    currentFrame.getLocationInWindow(pos1)
                    val frameRect =
                        Rect(
                            pos1[0],
                            pos1[1],
                            pos1[0] + currentFrame.width,
                            pos1[1] + currentFrame.height
                        )
                    // getLocationInWindow includes the view's translation, so rect2 is where the
                    // dragged view now sits, in the same window coordinates as frameRect.
                    val pos2 = IntArray(2)
                    v.getLocationInWindow(pos2)
                    val rect2 = Rect(
                        pos2[0],
                        pos2[1],
                        pos2[0] + v.width,
                        pos2[1] + v.height
                    )

                    // This passes when v carries an LdWord tag, because currentFrame was picked by
                    // the same id comparison that is made here.
                    val isRealTag = v.tag != null
                            && v.tag is LdWord
                            && tagWord.wordId == (currentFrame.tag as LdWord).wordId

                    // Any overlap counts, touching edges included: a view with its right edge at
                    // 200 meets a frame with its left edge at 200, provided the vertical ranges
                    // also meet.
                    val isRightDropped =
                        rect2.right >= frameRect.left &&
                                rect2.left <= frameRect.right &&
                                rect2.bottom >= frameRect.top &&
                                rect2.top <= frameRect.bottom

                    // Is right dropped view
                    if (isRightDropped && isRealTag) {
                        // Detaches this listener from imageView so that it gets no further touches
                        // after the match.
                        imageView.setOnTouchListener(null)
                        exoAudioPlayer.setRawResource(R.raw.match)
                        // Snap the dragged view onto the centre of its frame
                        v.animate()
                            .translationXBy(
                                (pos1[0] + currentFrame.width / 2 - pos2[0] - v.width / 2).toFloat()
                            )
                            .translationYBy(
                                (pos1[1] + currentFrame.height / 2 - pos2[1] - v.height / 2).toFloat()
                            )
                            .setDuration(200)
                            .start()
                        // The 200 ms wait matches the snap, which moves the view by the gap
                        // between the two centres: a frame at x 300 that is 100 wide and a view at
                        // x 280 that is 60 wide give translationXBy 300 + 50 − 280 − 30 = 40.
                        Observable.timer(200, TimeUnit.MILLISECONDS, Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                // Fade out the dragged view and frame, fade in the picture
                                lottieView.setImageBitmap(BitmapFactory.decodeFile(imageFile))
                                // Setting alpha to 0 before making the view visible lets the fade
                                // to 1 below start from fully transparent.
                                lottieView.alpha = 0f
                                lottieView.visibility = View.VISIBLE

                                v.animate().alpha(0f).setDuration(300L).start()
                                currentFrame.animate().alpha(0f).setDuration(300L).start()
                                lottieView.animate().alpha(1f).setDuration(300L).start()

                                ObjectAnimator.ofArgb(
                                    currentView,
                                    "textColor",
                                    UiUtils.getColor(R.color.primary_black),
                                    UiUtils.getColor(R.color.colorAccent)
                                ).setDuration(300L).start()

                                Observable.timer(300L, TimeUnit.MILLISECONDS, Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe {
                                        if (File(jsonFile).exists()) {
                                            // If the animation fails to load, the error is printed
                                            // and showPic takes over, just as it does when the
                                            // JSON file is missing.
                                            lottieView.setFailureListener {
                                                it.printStackTrace()
                                                showPic(v, lottieView, imageFile)
                                            }
                                            lottieView.setAnimationFromJson(
                                                LdTestHelper.getJsonString(jsonFile), null
                                            )
                                            lottieView.playAnimation()
                                            exoAudioPlayer.play(jsonAudioFile)
                                            // This listener is added after playAnimation; its end
                                            // callback disables v, puts the still picture back
                                            // into the animation view and runs the finish check.
                                            lottieView.addAnimatorListener(object : AnimatorListenerAdapter() {
                                                override fun onAnimationEnd(animation: Animator) {
                                                    super.onAnimationEnd(animation)
                                                    v.isEnabled = false
                                                    lottieView.setImageBitmap(BitmapFactory.decodeFile(imageFile))
                                                    // Finished once every word has been matched
                                                    val isShowFinish = ivWords.none { it.isEnabled }
                                                    // none returns true for an empty ivWords, so with no
                                                    // word images the finish animation runs as soon as
                                                    // any match's animation ends.
                                                    if (isShowFinish) {
                                                        showFinishAnimation()
                                                    }
                                                }
                                            })
                                        } else {
                                            showPic(v, lottieView, imageFile)
                                        }
                                    }.addTo(dispose)
                            }.addTo(dispose)
                    } else {
                        // Loads the mismatch sound and slides v back to its starting position over
                        // 200 ms.
                        exoAudioPlayer.setRawResource(R.raw.dismatch)
                        v.animate().translationX(0.0f).translationY(0.0f).setDuration(200).start()
                        // Only a drop that overlapped the frame but failed the tag check is
                        // shaken; a drop anywhere else just slides back.
                        if (isRightDropped) {
                            // Shake to show a wrong match
                            ObjectAnimator.ofFloat(v, View.TRANSLATION_X, -10.0f, 0.0f, 10.0f, 0.0f).apply {
                                // The 200 ms delay lets the slide back finish first, and
                                // repeatCount 1 runs the 150 ms shake twice, 300 ms in all.
                                duration = 150
                                startDelay = 200
                                repeatCount = 1
                                start()
                            }
                        }
                    }
                }
                MotionEvent.ACTION_CANCEL -> {
                    v.alpha = 1.0f
                    v.animate().translationX(0.0f).translationY(0.0f).setDuration(200).start()
                }
            }
        }
        // Returning true for every action also consumes ACTION_DOWN, which keeps the later MOVE
        // and UP events of the gesture coming to this listener.
        return true
    }

}

/** Plays the file at [path]; the same as setPath. */
private fun SoundPlayer.play(path: String) = setPath(path)

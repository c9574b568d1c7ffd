/*
 * Lets the learner drag an option word onto a blank in the sentence. ACTION_DOWN must come first.
 * It stores the view's start position and the finger offset on the fragment and points the player
 * at the word's audio. ACTION_MOVE reads those stored values to keep the view under the finger. On
 * ACTION_UP, a drop counts only when emptyViews holds a view tagged with the same word id and the
 * two views overlap. Then both views are disabled, the word moves toward the blank's picture and
 * fades while the picture appears, and a 500 ms timer hands off to OnTimerFinishAction. Any other
 * drop, or a cancel, slides the view back within 200 ms.
 */
package app.lesson.ui

import android.animation.ObjectAnimator
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.audio.DataPaths
import app.info.AutoDisposeHelper
import app.util.AppHelpers
import com.ideerkids.R
import com.quavovia.kids.LingoSkillApplication
import com.quavovia.kids.`object`.LdWord
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class WordDragListener4(val fragment: SentenceTestFragment2, val word: LdWord, val emptyViews: ArrayList<View>, val audioPath: String) : View.OnTouchListener {
    /**
     * Returning true consumes every event, which keeps the rest of the gesture coming to this
     * listener after ACTION_DOWN.
     */
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        when (motionEvent.action) {
            // Stores the view's window position in downX/downY and the finger-to-view offset in
            // touchOffsetX/touchOffsetY. Example: view at x=100, finger at rawX=130 gives -30.
            MotionEvent.ACTION_DOWN -> {
                val iArr11 = IntArray(2)
                view.getLocationInWindow(iArr11)
                fragment.downX = iArr11[0].toFloat()
                fragment.downY = iArr11[1].toFloat()
                fragment.touchOffsetX = iArr11[0] - motionEvent.rawX
                fragment.touchOffsetY = iArr11[1] - motionEvent.rawY
                val audioPlayer3 = fragment.player
                audioPlayer3.setPath(DataPaths.currentFolder +
                        "lsta-w-" +
                        word.wordId +
                        ".mp3"
                )
            }
            // X follows rawX - downX + touchOffsetX. With downX 100, offset -30 and the finger at
            // rawX 180, the view shifts 50 px, keeping its left edge 30 px left of the finger as
            // at the start.
            MotionEvent.ACTION_MOVE -> AppHelpers.applyTranslationY(
                motionEvent.rawY - fragment.downY,
                fragment.touchOffsetY,
                view.animate().translationX(motionEvent.rawX - fragment.downX + fragment.touchOffsetX),
                0L
            )
            MotionEvent.ACTION_UP -> {
                val matchedViews = ArrayList<View>()
                // Every view in emptyViews must carry an LdWord tag, or the cast throws. Several
                // blanks may share the id, but only the first match is used.
                val iterator = emptyViews.iterator()
                while (iterator.hasNext()) {
                    val view2 = iterator.next()
                    if (word.wordId == (view2.tag as LdWord).wordId) {
                        matchedViews.add(view2)
                    }
                }
                // With no blank for this word id, the view slides back to its starting place.
                if (matchedViews.isEmpty()) {
                    view.animate().translationX(0.0f).translationY(0.0f).setDuration(200L).start()
                } else {
                    val view3 = matchedViews[0]
                    val iArr = IntArray(2)
                    view3.getLocationInWindow(iArr)
                    // Both rectangles are in window coordinates and include the drag translation,
                    // so the overlap test uses where the views are now.
                    val rect2 = Rect(iArr[0], iArr[1], iArr[0] + view3.width, iArr[1] + view3.height)
                    val iArr2 = IntArray(2)
                    view.getLocationInWindow(iArr2)
                    val rect = Rect(iArr2[0], iArr2[1], iArr2[0] + view.width, iArr2[1] + view.height)
                    // Besides overlapping, the dragged view's own tag must hold this word's id.
                    if (((view.tag is LdWord) && (view.tag as LdWord).wordId == word.wordId) && Rect.intersects(rect, rect2)) {
                        val effectPlayer1 = fragment.exoAudioPlayer
                        effectPlayer1.setRawResource(R.raw.match)
                        // Both views are disabled so neither can take part in another drop.
                        view.isEnabled = false
                        view3.isEnabled = false
                        val tvCnView = view3.findViewById<TextView>(R.id.tv_word)
                        val fmBgView = view3.findViewById<FrameLayout>(R.id.frame_bg)
                        val ivWordPicView = view3.findViewById<ImageView>(R.id.iv_word_pic)
                        val iArr4 = IntArray(2)
                        ivWordPicView.getLocationInWindow(iArr4)
                        // This is the distance from the dragged view's left edge to the centre of
                        // the blank's picture. For a 40 px picture at x 300 and the view at x 220,
                        // it is 20 + 300 - 220 = 100. height is the same measure vertically.
                        val b = ivWordPicView.width / 2 + iArr4[0] - iArr2[0]
                        val height = ivWordPicView.height / 2 + iArr4[1] - iArr2[1]
                        view.animate().translationXBy(getWidthOffset(view, 2, b)).translationYBy(getHeightOffset(view, 2, height)).setDuration(200L).start()
                        AppHelpers.animateDurationAndDelay(view.animate().alpha(0.0f), 300L, 200L)
                        val colors = IntArray(2)
                        val resources2 = AppHelpers.getResources(LingoSkillApplication.instance2, "LingoSkillApplication.applicationContext().resources")
                        colors[0] = resources2.getColor(R.color.color_E3E3E3, null)
                        colors[1] = AppHelpers.getColorFromResources(
                            LingoSkillApplication.instance2,
                            "LingoSkillApplication.applicationContext().resources",
                            R.color.colorAccent,
                            null
                        )
                        // The blank's text, transparent until now, animates from grey to the
                        // accent colour over 300 ms after a 200 ms delay.
                        val textColor = ObjectAnimator.ofArgb(tvCnView, "textColor", *colors).setDuration(300L)
                        textColor.startDelay = 200L
                        textColor.start()
                        // Alpha is set to 0 before making the picture visible, so it fades in from
                        // nothing instead of flashing.
                        ivWordPicView.alpha = 0.0f
                        ivWordPicView.visibility = View.VISIBLE
                        ivWordPicView.animate().alpha(1.0f).setDuration(300L).start()
                        AppHelpers.animateDurationAndDelay(fmBgView.animate().alpha(0.0f), 300L, 200L)
                        // The 500 ms timer fires on the io scheduler and is observed on the main
                        // thread. Its subscription is kept in fragment.dispose.
                        AutoDisposeHelper.isElapse(
                            Observable.timer(
                                500L,
                                TimeUnit.MILLISECONDS,
                                Schedulers.io()
                            ).observeOn(AndroidSchedulers.mainThread()).subscribe(
                                OnTimerFinishAction(emptyViews, tvCnView, fragment, audioPath),
                                Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()),
                            fragment.dispose
                        )
                        return true
                    }
                    // The word was dropped away from its matching blank. This plays the mismatch
                    // sound and returns the word to its start.
                    val effectPlayer = fragment.exoAudioPlayer
                    effectPlayer.setRawResource(R.raw.dismatch)
                    view.animate().translationX(0.0f).translationY(0.0f).setDuration(200L).start()
                    return true
                }
                return true
            }
            // A cancelled gesture returns the view to its start, just as a missed drop does.
            MotionEvent.ACTION_CANCEL -> view.animate().translationX(0.0f).translationY(0.0f).setDuration(200L).start()
            else -> return true
        }
        return true
    }

}

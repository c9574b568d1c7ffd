/*
 * Handles touches on a draggable word option in a SentenceModelFragment. Pressing records where
 * the view sits and where the finger is, gives the view a pressed look and points the fragment's
 * player at the word's audio. Moving makes the view follow the finger. Releasing restores the look
 * and checks whether the option was dropped on the slot tagged with the same word. A hit plays the
 * match sound, locks both views, moves the option into the slot's caption while fading it, and
 * after 500 ms hands over to CorrectAnswerConsumer; any other drop snaps the option back. The
 * fragment's dragX, dragY, startX and startY must be set by ACTION_DOWN before ACTION_MOVE uses
 * them.
 */
package app.lesson.ui

import android.animation.ObjectAnimator
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.base.BaseApplication
import app.audio.DataPaths
import app.info.AutoDisposeHelper
import app.util.AppHelpers
import com.ideerkids.R
import com.quavovia.kids.LingoSkillApplication
import com.quavovia.kids.`object`.LdWord
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * emptyViews are the slots, each tagged with an LdWord. audioPath is passed unchanged to
 * CorrectAnswerConsumer.
 */
class WordDragListener2(
    val fragment: SentenceModelFragment,
    private val optionWord: LdWord,
    private val emptyViews: ArrayList<View>,
    private val audioPath: String
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        with(fragment) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    val iv = v
                    val location = intArrayOf(0, 0)
                    iv.getLocationInWindow(location)
                    dragX = location[0].toFloat()
                    dragY = location[1].toFloat()

                    // startX and startY are the offsets from the finger to the view at press time.
                    // With dragX set to the view's left edge, MOVE's rawX - dragX + startX reduces
                    // to the finger's displacement since the press. For example, with the view at
                    // 420 and the press at 500, dragX is 420 and startX is -80; a finger at 560
                    // gives translationX 60.
                    startX = location[0] - event.rawX
                    startY = location[1] - event.rawY

                    iv.setBackgroundResource(R.drawable.ld_clickable_txt_pressed)
                    // The pressed look moves the content down: top padding grows and bottom
                    // padding shrinks by 2 dp plus 0.5, truncated. At density 3 that is 6 px, and
                    // the sum of the two paddings is unchanged.
                    iv.setPadding(
                        iv.paddingLeft,
                        LingoSkillApplication.applicationContext().resources
                            .getDimension(R.dimen.ld_test_audio_padding)
                            .toInt() + (BaseApplication.context.resources.displayMetrics.density * 2.0f + 0.5f).toInt(),
                        iv.paddingRight,
                        LingoSkillApplication.applicationContext().resources
                            .getDimension(R.dimen.ld_test_audio_padding)
                            .toInt() - (BaseApplication.context.resources.displayMetrics.density * 2.0f + 0.5f).toInt()
                    )

                    val dataDir = DataPaths.dataDir
                    player.setPath(dataDir + "lsta-w-" + optionWord.wordId + ".mp3")
                }

                // X translation is set on the animator here. The Y displacement pieces go to
                // AppHelpers.translateYWithDelay along with that same animator.
                MotionEvent.ACTION_MOVE -> {
                    val iv = v
                    AppHelpers.translateYWithDelay(
                        event.rawY - dragY,
                        startY,
                        iv.animate().translationX(
                            event.rawX - dragX + startX
                        ),
                        0
                    )
                }

                MotionEvent.ACTION_UP -> {
                    val iv = v
                    // Release resets the background and restores the symmetric padding before the
                    // drop is judged.
                    iv.setBackgroundResource(R.drawable.ld_clickable_txt_normal)
                    iv.setPadding(
                        iv.paddingLeft,
                        LingoSkillApplication.applicationContext().resources
                            .getDimension(R.dimen.ld_test_audio_padding)
                            .toInt(),
                        iv.paddingRight,
                        LingoSkillApplication.applicationContext().resources
                            .getDimension(R.dimen.ld_test_audio_padding)
                            .toInt()
                    )

                    // Only slots tagged with the same word id qualify. If several match, the first
                    // one in emptyViews is used.
                    val matchingViews = ArrayList<View>()
                    emptyViews.forEach { e ->
                        if (optionWord.wordId == (e.tag as LdWord).wordId) {
                            matchingViews.add(e)
                        }
                    }

                    // No slot carries this word, so the option snaps back within 200 ms with no
                    // sound.
                    if (matchingViews.isEmpty()) {
                        iv.animate().translationX(0f).translationY(0f).setDuration(200).start()
                    } else {
                        val emptyView = matchingViews[0]

                        // Both rectangles are in window coordinates, so they compare regardless of
                        // their parents. The option's rectangle includes its current drag
                        // translation.
                        val location = intArrayOf(0, 0)
                        emptyView.getLocationInWindow(location)
                        val rect1 = Rect(
                            location[0],
                            location[1],
                            location[0] + emptyView.width,
                            location[1] + emptyView.height
                        )

                        val location0 = intArrayOf(0, 0)
                        iv.getLocationInWindow(location0)
                        val rect0 = Rect(
                            location0[0],
                            location0[1],
                            location0[0] + iv.width,
                            location0[1] + iv.height
                        )

                        // A tag that is not an LdWord, or that has another id, fails this check
                        // and leads to the dismatch branch.
                        val isSameWord = iv.tag is LdWord && (iv.tag as LdWord).wordId == optionWord.wordId

                        // Edges compare inclusively, so rectangles that only touch still count as
                        // overlapping.
                        if (rect0.right >= rect1.left && rect0.left <= rect1.right && rect0.bottom >= rect1.top && rect0.top <= rect1.bottom && isSameWord) {
                            exoAudioPlayer.setRawResource(R.raw.match)

                            // Disabled views no longer pass touches to an OnTouchListener, so a
                            // matched option cannot be dragged again.
                            iv.isEnabled = false
                            emptyView.isEnabled = false

                            val tv = emptyView.findViewById<TextView>(R.id.tv_word)
                            val bg = emptyView.findViewById<FrameLayout>(R.id.frame_bg)

                            val tvLocation = intArrayOf(0, 0)
                            tv.getLocationInWindow(tvLocation)
                            // maxX and maxY run from the option's top-left corner to the centre of
                            // the slot's caption. getWidthOffset and getHeightOffset take them to
                            // build the relative move applied over 200 ms.
                            val maxX = tvLocation[0] + tv.width / 2 - location0[0]
                            val maxY = tvLocation[1] + tv.height / 2 - location0[1]

                            iv.animate().translationXBy(
                                getWidthOffset(iv, 2, maxX)
                            ).translationYBy(
                                getHeightOffset(iv, 2, maxY)
                            ).setDuration(200).start()

                            iv.animate().alpha(0f)
                                .apply {
                                    AppHelpers.animateDurationAndDelay(this, 300, 200)
                                }

                            val appResources = LingoSkillApplication.applicationContext().resources
                            // The caption colour animates from color_E3E3E3 to colorAccent over
                            // 300 ms after a 200 ms delay. It ends 500 ms after starting, when the
                            // timer below fires.
                            val textColorAnimation = ObjectAnimator.ofArgb(
                                tv,
                                "textColor", *arrayOf(
                                    appResources.getColor(R.color.color_E3E3E3, null),
                                    LingoSkillApplication.applicationContext().resources
                                        .getColor(R.color.colorAccent, null)
                                ).toIntArray()
                            ).setDuration(300)
                            textColorAnimation.startDelay = 200
                            textColorAnimation.start()

                            bg.animate().alpha(0f)
                                .apply {
                                    AppHelpers.animateDurationAndDelay(this, 300, 200)
                                }

                            // The timer waits on the io scheduler and runs CorrectAnswerConsumer
                            // on the main thread. Its subscription goes to AutoDisposeHelper with
                            // the fragment's dispose.
                            val disposable = Observable.timer(500, TimeUnit.MILLISECONDS, Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                    CorrectAnswerConsumer(
                                        emptyViews,
                                        tv,
                                        fragment,
                                        audioPath
                                    )
                                )
                            disposable.let {
                                AutoDisposeHelper.addTo(it, dispose)
                            }
                        } else {
                            // Reached when there is no overlap or when the tag check fails. It
                            // plays the dismatch sound and returns the option to its resting
                            // place.
                            exoAudioPlayer.setRawResource(R.raw.dismatch)
                            iv.animate().translationX(0f)
                                .translationY(0f)
                                .setDuration(200).start()
                        }

                    }
                }

                // Cancel restores the resting background, padding and position, with no sound and
                // no drop check.
                MotionEvent.ACTION_CANCEL -> {
                    v.setBackgroundResource(R.drawable.ld_clickable_txt_normal)
                    val padding = LingoSkillApplication.applicationContext().resources
                        .getDimension(R.dimen.ld_test_audio_padding)
                        .toInt()
                    v.setPadding(v.paddingLeft, padding, v.paddingRight, padding)
                    v.animate().translationX(0f).translationY(0f).setDuration(200).start()
                }

                else -> {
                }
            }
        }
        // Returning true for every action, including unhandled ones, keeps this view receiving the
        // rest of the gesture after ACTION_DOWN.
        return true
    }
}

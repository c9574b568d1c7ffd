/*
 * Handles dragging one word option onto its matching empty slot among emptyViews in the host
 * fragment. On touch down it stores the option's window position and grab offset on the host and
 * plays the word's audio. On move it translates the view with the finger. On release it looks for
 * a slot tagged with the same word id and checks that the slot overlaps the option. On a hit, both
 * views are disabled, the option moves into the slot's word and fades while the word turns the
 * accent colour, and a delayed consumer continues; otherwise the option returns to its
 * untranslated place.
 */
package app.lesson.ui

import android.animation.ObjectAnimator
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.ideerkids.R
import com.quavovia.kids.LingoSkillApplication
import com.quavovia.kids.`object`.LdWord
import app.audio.DataPaths
import app.info.AutoDisposeHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class WordTouchListener2(private val host:TestFragment, private val optionWord:LdWord, private val emptyViews:ArrayList<View>, private val audioPath:String) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val loc2 = IntArray(2)
                v.getLocationInWindow(loc2)
                // downX and downY hold the view's window position at touch down; touchX and touchY
                // hold the offset from the finger to that position.
                host.downX = loc2[0].toFloat()
                host.downY = loc2[1].toFloat()
                host.touchX = loc2[0]-event.rawX
                host.touchY = loc2[1]-event.rawY
                v.setBackgroundResource(R.drawable.ld_clickable_txt_pressed)
                // The audio file path is built from the data directory and the option's word id.
                host.player.playAudio(DataPaths.dataDir+"lsta-w-" + optionWord.wordId + ".mp3")
            }
            MotionEvent.ACTION_MOVE -> {
                // translationX becomes rawX - downX + touchX, which reduces to how far the finger
                // has moved since down. For example, a view at 100 grabbed at rawX 130 gives
                // touchX -30, and a finger at 180 then yields a translation of 50.
                startTranslateY(
                    event.rawY-host.downY,
                    host.touchY,
                    v.animate().translationX(
                        event.rawX-host.downX+host.touchX
                    ),
                    0L
                )
            }
            MotionEvent.ACTION_CANCEL -> {
                v.setBackgroundResource(R.drawable.ld_clickable_txt_normal)
                // Resetting translation to zero returns the view to its laid-out place.
                v.animate().translationX(0f).translationY(0f).setDuration(200).start()
            }
            MotionEvent.ACTION_UP -> {
                v.setBackgroundResource(R.drawable.ld_clickable_txt_normal)
                val views: ArrayList<View> = ArrayList<View>()
                // Every view in emptyViews must carry an LdWord tag, or the cast throws. Only
                // slots for this option's word are kept, and the first one is used.
                for (iv in emptyViews) {
                    if (optionWord.wordId == (iv.getTag() as LdWord).wordId) {
                        views.add(iv)
                    }
                }
                // When no slot exists for this word, the option simply returns.
                if (views.isEmpty()) {
                    v.animate().translationX(0f).translationY(0f).setDuration(200).start()
                } else {
                    val emptyView = views[0]
                    val loc = IntArray(2)
                    emptyView.getLocationInWindow(loc)
                    // Both rectangles use window coordinates from getLocationInWindow, so the slot
                    // and the option compare correctly even when they have different parents.
                    val boundsEmpty = Rect(
                        loc[0],
                        loc[1],
                        loc[0] + emptyView.width,
                        loc[1] + emptyView.height
                    )
                    val loc2 = IntArray(2)
                    v.getLocationInWindow(loc2)
                    val boundsOption = Rect(
                        loc2[0],
                        loc2[1],
                        loc2[0] + v.width,
                        loc2[1] + v.height
                    )
                    // The dragged view's own tag must be an LdWord with this option's id.
                    val isMatch =
                        v.getTag() != null && v.getTag() is LdWord && (v.getTag() as LdWord).wordId == optionWord.wordId
                    // Rect.intersects is strict, so rectangles that only share an edge do not
                    // count as a hit.
                    if (isMatch && Rect.intersects(boundsEmpty, boundsOption)) {
                        host.exoAudioPlayer.setRawResource(R.raw.match)
                        // Disabling both views marks this option and slot pair as solved.
                        v.setEnabled(false)
                        emptyView.setEnabled(false)
                        val tvWord = emptyView.findViewById<TextView>(R.id.tv_word)
                        val background = emptyView.findViewById<FrameLayout>(R.id.frame_bg)
                        val locWord = IntArray(2)
                        tvWord.getLocationInWindow(locWord)
                        // The distances passed run from the option's window position to the centre
                        // of the slot's word. For example, a word at x 400 with width 80 and an
                        // option at 250 gives 400 + 40 - 250 = 190.
                        v.animate().translationXBy(
                            getWidthOffset(
                                v,
                                2,
                                locWord[0] + tvWord.width / 2 - loc2[0]
                            )
                        ).translationYBy(
                            getHeightOffset(
                                v,
                                2,
                                locWord[1] + tvWord.height / 2 - loc2[1]
                            )
                        ).setDuration(200).start()
                        fadeAnimationDateNDate(v.animate().alpha(0f), 300, 200)
                        val resources = LingoSkillApplication.instance.resources
                        // ofArgb interpolates the text colour channel by channel, from the grey
                        // resource to the accent colour, over 300 ms after a 200 ms delay.
                        val wordAni = ObjectAnimator.ofArgb(
                            tvWord, "textColor",
                            resources.getColor(R.color.color_E3E3E3, null),
                            getColorFromResources(LingoSkillApplication.instance, R.color.colorAccent, null)
                        ).setDuration(300)
                        wordAni.setStartDelay(200)
                        wordAni.start()
                        fadeAnimationDateNDate(
                            background.animate().alpha(0f),
                            300,
                            200
                        )
                        // After 500 ms, delivered on the main thread, EmptyViewsRevealConsumer
                        // continues with the slots, the revealed word, the host and the audio
                        // path; the subscription is registered with host.dispose.
                        AutoDisposeHelper.addTo(
                            Observable.timer(500, TimeUnit.MILLISECONDS, Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(EmptyViewsRevealConsumer(emptyViews, tvWord,host,audioPath)),
                            host.dispose
                        )
                    } else {
                        // A wrong tag or a drop that misses the slot both play the mismatch sound
                        // and return the option.
                        host.exoAudioPlayer.setRawResource(R.raw.dismatch)
                        v.animate().translationX(0f).translationY(0f).setDuration(200).start()
                    }
                }
            }
        }
        // Returning true keeps the gesture's later events coming to this listener.
        return true
    }
}

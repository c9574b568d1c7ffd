/*
 * Handles touches on a word option of SentenceTestFragment5 as a drag done by view translation.
 * Down records the touch offset, presses the background and plays the word, and move tracks the
 * finger. Up looks for an enabled blank tagged with the same word id and checks whether the two
 * views' window rectangles overlap. A miss plays the mismatch sound and slides the option back. A
 * hit plays the match sound and disables both views. It flies the option onto the word and fades
 * it, colours the word and fades the blank's background, then hands over to ClearOptionsConsumer
 * after 500 ms.
 */
package app.lesson.ui

import android.animation.ObjectAnimator
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.audio.DataPaths
import app.info.AutoDisposeHelper
import com.ideerkids.R
import com.quavovia.kids.LingoSkillApplication
import com.quavovia.kids.`object`.LdWord
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Drag handler for a word option of the picture-blank sentence, moved by translation: dropped on
 * the blank that wants its word, it fills the blank; anywhere else it goes back.
 */
class WordDragListener3(
    private val fragment: SentenceTestFragment5,
    private val optionWord: LdWord,
    private val emptyViews: ArrayList<View>,
    private val audioPath: String
) : View.OnTouchListener {
    /**
     * Holds the touch position minus the view's translation at ACTION_DOWN, so a later raw
     * position minus it gives the new translation. For example, down at rawX 300 with translationX
     * 20 stores 280, and a move to rawX 350 sets translationX 70.
     */
    private var downX = 0f
    private var downY = 0f

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX - v.translationX
                downY = event.rawY - v.translationY
                v.setBackgroundResource(R.drawable.ld_clickable_txt_pressed)
                fragment.player.playAudio(DataPaths.dataDir + "lsta-w-" + optionWord.wordId + ".mp3")
            }
            // X is set through the view's animator using that offset rule; the Y part goes to
            // startTranslateY with the raw Y and the negated downY.
            MotionEvent.ACTION_MOVE ->
                startTranslateY(event.rawY, -downY, v.animate().translationX(event.rawX - downX), 0L)
            MotionEvent.ACTION_UP -> {
                v.setBackgroundResource(R.drawable.ld_clickable_txt_normal)
                // Only a blank whose tagged word matches and that is still enabled qualifies, so a
                // filled blank is skipped; every blank's tag must be an LdWord or the cast throws.
                val emptyView = emptyViews.firstOrNull { (it.tag as LdWord).wordId == optionWord.wordId && it.isEnabled }
                val optionBounds = IntArray(2).let { v.getLocationInWindow(it); Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }
                val emptyBounds = emptyView?.let { e ->
                    IntArray(2).let { e.getLocationInWindow(it); Rect(it[0], it[1], it[0] + e.width, it[1] + e.height) }
                }
                // An overlap of any size counts as a drop, and getLocationInWindow includes the
                // current translation, so the check uses where the option is actually drawn.
                if (emptyView == null || emptyBounds == null || !Rect.intersects(optionBounds, emptyBounds)) {
                    fragment.exoAudioPlayer.setRawResource(R.raw.dismatch)
                    v.animate().translationX(0f).translationY(0f).setDuration(200).start()
                    return true
                }
                fragment.exoAudioPlayer.setRawResource(R.raw.match)
                // A disabled view no longer gets touch-listener callbacks, so the option can't be
                // dragged again, and the disabled blank drops out of the blank search.
                v.isEnabled = false
                emptyView.isEnabled = false
                val tvWord = emptyView.findViewById<TextView>(R.id.tv_word)
                val background = emptyView.findViewById<FrameLayout>(R.id.frame_bg)
                val wordLocation = IntArray(2).also { tvWord.getLocationInWindow(it) }
                // The option flies onto the word's centre and fades while the word shows.
                v.animate()
                    .translationXBy(getWidthOffset(v, 2, wordLocation[0] + tvWord.width / 2 - optionBounds.left))
                    .translationYBy(getHeightOffset(v, 2, wordLocation[1] + tvWord.height / 2 - optionBounds.top))
                    .setDuration(200).start()
                fadeAnimationDateNDate(v.animate().alpha(0f), 300, 200)
                val app = LingoSkillApplication.instance
                val wordColour = ObjectAnimator.ofArgb(
                    tvWord, "textColor",
                    app.resources.getColor(R.color.color_E3E3E3, null), getColorFromResources(app, R.color.colorAccent, null)
                ).setDuration(300)
                wordColour.startDelay = 200
                wordColour.start()
                fadeAnimationDateNDate(background.animate().alpha(0f), 300, 200)
                AutoDisposeHelper.addTo(
                    Observable.timer(500, TimeUnit.MILLISECONDS, Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ClearOptionsConsumer(emptyViews, tvWord, fragment, audioPath)),
                    fragment.dispose
                )
            }
            // A cancel returns the view without sound or a correctness check.
            MotionEvent.ACTION_CANCEL -> {
                v.setBackgroundResource(R.drawable.ld_clickable_txt_normal)
                v.animate().translationX(0f).translationY(0f).setDuration(200).start()
            }
        }
        return true
    }
}

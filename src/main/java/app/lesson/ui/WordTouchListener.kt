/*
 * Handles dragging one option word onto the frame_empty slot. On down, it stores the view's start
 * position and the finger-to-view offset in the owner fragment, so each new touch overwrites them.
 * On move, the view follows the finger. On up, a drop that overlaps the slot with the matching
 * word id locks all options, centres and fades the word, reveals the sentence words, and fades the
 * slot. After 800 ms it hands off to CorrectAnimationSubscriber. Any other release, and a cancel,
 * send the view back to where the touch began.
 */
package app.lesson.ui

import android.animation.ObjectAnimator
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.flexbox.FlexboxLayout
import com.ideerkids.R
import com.quavovia.kids.LingoSkillApplication
import com.quavovia.kids.`object`.LdWord
import app.info.AutoDisposeHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class WordTouchListener(val owner: WordPortionFragment,
                        val wordView: TextView,
                        val options: ArrayList<TextView>,
                        val optionAudioPath: String,
                        val imageFile: String) : View.OnTouchListener {

  override fun onTouch(v: View, event: MotionEvent): Boolean {
    when (event.action) {
      MotionEvent.ACTION_DOWN -> {
        owner.touchX = v.x
        owner.touchY = v.y
        // This offset is added back on ACTION_MOVE, so the view keeps its grab point. For example,
        // view x 100 and rawX 140 give -40; moving the finger to rawX 200 places the view at 160.
        owner.touchStartX = v.x - event.rawX
        owner.touchStartY = v.y - event.rawY
        wordView.setBackgroundResource(R.drawable.ld_clickable_txt_pressed)
      }
      // A duration of 0 moves the view at once on every move event.
      MotionEvent.ACTION_MOVE -> v.animate()
          .x(event.rawX + owner.touchStartX)
          .y(event.rawY + owner.touchStartY)
          .setDuration(0)
          .start()
      MotionEvent.ACTION_UP -> {
        var isTouched = false
        val emptyView = owner.requireView().findViewById<FrameLayout>(R.id.frame_empty)
        // Both rectangles use x and y, which include translation, so they compare the positions as
        // currently drawn.
        val emptyRect = Rect(
            emptyView.x.toInt(),
            emptyView.y.toInt(),
            (emptyView.x + emptyView.width).toInt(),
            (emptyView.y + emptyView.height).toInt()

        )
        val wordRect = Rect(
            v.x.toInt(),
            v.y.toInt(),
            (v.x + v.width).toInt(),
            (v.y + v.height).toInt()

        )
        // Correct when the tag matches owner.ldWordModel and the view was dropped on the slot
        // (isTouched, below).
        val isCorrect = with(v.tag) {
          // A tag that is not an LdWord, or a null tag, counts as incorrect.
          this is LdWord && this.wordId == owner.ldWordModel.wordId
        }
        // The overlap test is inclusive on both axes, so edges that just touch count. For example,
        // a word right edge of 200 and a slot left edge of 200 overlap.
        isTouched = (wordRect.right >= emptyRect.left && wordRect.left <= emptyRect.right)
            && (wordRect.bottom >= emptyRect.top && wordRect.top <= emptyRect.bottom)

        if (isCorrect && isTouched) {
          owner.exoAudioPlayer.setRawResource(R.raw.match)
          wordView.setBackgroundResource(R.drawable.ld_txt_accent)

          // Disabled views get no onTouch calls, so no other option can be dragged during the
          // success animation.
          for (option in options) {
            option.isEnabled = false
          }

          // This centres the word in the slot. For example, a slot at x 300 with width 200 and a
          // word of width 120 give 300 + 40 = 340.
          v.animate()
              .x(emptyView.x + (emptyView.width - v.width) / 2)
              .y(emptyView.y + (emptyView.height - v.height) / 2)
              .setDuration(200)
              .start()

          // The 200 ms delay starts the fade only after the move into the slot ends.
          val alphaAnimator = v.animate().alpha(0f)
          alphaAnimator.setDuration(300).setStartDelay(200).start()

          val childCount = owner.requireView().findViewById<FlexboxLayout>(R.id.flex_body)
              .childCount

          if (childCount > 0) {
            var i = 0
            do {
              val t = owner.requireView().findViewById<FlexboxLayout>(R.id.flex_body)
                  .getChildAt(i).findViewById<TextView>(R.id.tv_word)

              // Sentence words fade in from transparent to black between 200 and 500 ms after
              // release.
              val animator =
                ObjectAnimator.ofArgb(t, "textColor", LingoSkillApplication.applicationContext().resources.getColor(R.color.transparent, null), LingoSkillApplication.applicationContext().resources.getColor(R.color.primary_black, null)).setDuration(300)
              animator.startDelay = 200
              animator.start()
              i++
            } while (i < childCount)
          }

          // The slot fades out between 400 and 700 ms, so every animation here ends before the 800
          // ms timer fires.
          owner.requireView().findViewById<FrameLayout>(R.id.frame_empty)
              .animate()
              .alpha(0f)
              .setDuration(300)
              .setStartDelay(400)
              .start()

          // The timer fires on the io scheduler and is observed on the main thread. It is
          // registered under owner.dispose.
          AutoDisposeHelper.add(
            Observable.timer(800, TimeUnit.MILLISECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                  CorrectAnimationSubscriber(owner, options, imageFile)
                ), owner.dispose)

        } else {
          // This branch is reached for a wrong word on the slot and for any release off the slot,
          // correct or not. Both get the dismatch sound and the option's audio.
          owner.exoAudioPlayer.setRawResource(R.raw.dismatch)
          owner.player.run {
            assetFd = null
            path = optionAudioPath
            play()
          }
          wordView.setBackgroundResource(R.drawable.ld_clickable_txt_normal)
          v.animate()
              .x(owner.touchX)
              .y(owner.touchY)
              .setDuration(200)
              .start()

          if (isTouched) {
            // shake the word when it was dropped on the empty slot
            ObjectAnimator.ofFloat(v, View.TRANSLATION_X, -10f, 0f, 10f, 0f).apply {
              duration = 150
              startDelay = 200
              // With repeatCount 1, the 150 ms shake plays twice, so it ends 500 ms after release.
              repeatCount = 1
              start()
            }
          }
        }
      }
      // A cancel restores the look and position but plays no sound.
      MotionEvent.ACTION_CANCEL -> {
        wordView.setBackgroundResource(R.drawable.ld_clickable_txt_normal)
        v.animate()
            .x(owner.touchX)
            .y(owner.touchY)
            .setDuration(200)
            .start()
      }
    }
    // Returning true consumes the down event, which keeps the move and up events coming to this
    // listener.
    return true
  }

}

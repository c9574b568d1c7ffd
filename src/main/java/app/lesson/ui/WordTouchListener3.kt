/*
 * Drags one option view onto a single blank (emptyView) in a ListenFragment. On DOWN it stores the
 * start position and the finger offset in the fragment and plays the option's audio. On MOVE the
 * view follows the finger. On UP it checks whether the portions match and the two rectangles
 * overlap: a correct drop snaps the view into the blank, fades it, recolours the blank and
 * schedules CorrectAnimationConsumer2, while any other drop plays a mismatch sound and sends the
 * view back. The fragment's start and offset fields are shared by every listener, so one drag is
 * expected at a time.
 */
package app.lesson.ui

import android.animation.ObjectAnimator
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.info.AutoDisposeHelper
import app.util.AppHelpers
import com.google.android.flexbox.FlexboxLayout
import com.ideerkids.R
import com.quavovia.kids.LingoSkillApplication
import com.quavovia.kids.`object`.LdWordPortion
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * delay is the wait before CorrectAnimationConsumer2 runs, raised to at least 500 ms, and
 * imageFile is passed on to it.
 */
class WordTouchListener3(
    private val fragment: ListenFragment,
    private val audioPath: String,
    private val emptyView: View,
    private val delay: Long,
    private val imageFile: String
) :
    View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.getAction()) {
            MotionEvent.ACTION_DOWN -> {
                // The start position, and the offset from the finger to the view that MOVE keeps.
                fragment.startX = view.getX()
                fragment.startY = view.getY()
                // The offset keeps the finger's grip point. With the view at x=100 and the finger
                // at raw x=130, the offset is -30; a MOVE to raw 200 places the view at 170.
                fragment.touchOffsetX = (view.getX() - event.getRawX())
                fragment.touchOffsetY = (view.getY() - event.getRawY())
                val player = fragment.player
                player.audioUri = null
                player.audioPath = audioPath
                player.play()
                fragment.player.listener = PlayerCompleteListener(fragment)
                view.setBackgroundResource(R.drawable.ld_clickable_txt_pressed)
            }
            MotionEvent.ACTION_MOVE -> {
                // Zero duration makes the view jump with the finger instead of gliding behind it.
                AppHelpers.animateYPosition(
                    event.getRawY(),
                    fragment.touchOffsetY,
                    view.animate().x(event.getRawX() + fragment.touchOffsetX),
                    0L
                )
            }
            MotionEvent.ACTION_UP -> {

                // The option lives in flex_option and the blank in flex_body, so each container's
                // x and y are added to bring both into the shared parent's coordinates before the
                // rectangles are compared.
                val startX: Float = view.getX() + fragment.requireView().findViewById<FlexboxLayout>(R.id.flex_option).getX()
                val startY: Float = view.getY() + fragment.requireView().findViewById<FlexboxLayout>(R.id.flex_option).getY()
                val leftX: Int = (emptyView.getX() + fragment.requireView().findViewById<FlexboxLayout>(R.id.flex_body).getX()).toInt()
                val topY: Int = (emptyView.getY() + fragment.requireView().findViewById<FlexboxLayout>(R.id.flex_body).getY()).toInt()
                val rightX: Int = (emptyView.getX() + fragment.requireView().findViewById<FlexboxLayout>(R.id.flex_body).getX() + emptyView.getWidth()).toInt()
                val bottomY: Int = (emptyView.getY() + fragment.requireView().findViewById<FlexboxLayout>(R.id.flex_body).getY() + emptyView.getHeight()).toInt()
                val targetViewArea = Rect(leftX, topY, rightX, bottomY)
                val optionViewArea = Rect(
                    startX.toInt(),
                    startY.toInt(),
                    (startX + view.getWidth()).toInt(),
                    (startY + view.getHeight()).toInt()
                )
                var match = false

                // the option matches the blank when the portion ids or the portion texts are equal
                if (view.getTag() != null && view.getTag() is LdWordPortion) {
                    val targetWordPortion = view.getTag() as LdWordPortion
                    val optionWordPortion = emptyView.getTag() as LdWordPortion

                    // Equal ids match whatever the text. Different ids still match on equal text,
                    // so ids 5 and 7 both with portion "ba" count as a match.
                    if (targetWordPortion.portionId != optionWordPortion.portionId) {
                        if (targetWordPortion.portion == optionWordPortion.portion) {
                            match = true
                        }
                    } else {
                        match = true
                    }
                }

                view.setBackgroundResource(R.drawable.ld_clickable_txt_normal)
                // Both conditions are needed: a correct option dropped away from the blank still
                // goes back to its start.
                if (match && Rect.intersects(targetViewArea, optionViewArea)) {
                    fragment.exoAudioPlayer.setRawResource(R.raw.match)
                    val disableGuessWordView: TextView = emptyView.findViewById<TextView>(R.id.tv_word)
                    val colorActivation: FrameLayout = emptyView.findViewById<FrameLayout>(R.id.frame_bg)
                    // move the option onto the centre of the blank
                    view.animate().x(
                        emptyView.getX() + fragment.requireView().findViewById<FlexboxLayout>(
                            R.id.flex_body
                        ).getX() + (emptyView.getWidth() - view.getWidth()) / 2 - fragment.requireView().findViewById<FlexboxLayout>(R.id.flex_option).getX()
                    ).y(
                        emptyView.getY() + fragment.requireView().findViewById<FlexboxLayout>(
                            R.id.flex_body
                        ).getY() + (emptyView.getHeight() - view.getHeight()) / 2 - fragment.requireView().findViewById<FlexboxLayout>(R.id.flex_option).getY()
                    ).setDuration(200).start()

                    // The fade starts when the 200 ms snap ends and lasts 300 ms.
                    AppHelpers.animateDurationAndDelay(view.animate().alpha(0f), 300, 200)
                    // The blank's text colour animates from color_E3E3E3 to colorAccent over 300
                    // ms, on the same 200 ms delay as the fade.
                    val animatorSet = ObjectAnimator.ofArgb(
                        disableGuessWordView, "textColor", *intArrayOf(
                            AppHelpers.getResources(
                                LingoSkillApplication.instance,
                                "LingoSkillApplication.applicationContext().resources"
                            ).getColor(R.color.color_E3E3E3, null),
                            AppHelpers.getColorFromResources(
                                LingoSkillApplication.instance,
                                "LingoSkillApplication.applicationContext().resources",
                                R.color.colorAccent, null
                            )
                        )
                    ).setDuration(300)
                    animatorSet.setStartDelay(200)
                    animatorSet.start()
                    AppHelpers.animateDurationAndDelay(colorActivation.animate().alpha(0f), 300, 200)
                    // 500 ms covers the 200 ms delay plus the 300 ms animations, so the consumer
                    // never runs before they finish. A delay of 300 becomes 500, while 800 stays
                    // 800.
                    var newDelay = if (delay <= 500L) 500L else delay
                    // The timer runs on the io scheduler but delivers on the main thread, because
                    // the consumer touches views. The subscription is then registered with
                    // fragment.dispose.
                    var observable = Observable.timer(newDelay, TimeUnit.MILLISECONDS, Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(CorrectAnimationConsumer2(fragment, view, imageFile))
                    AutoDisposeHelper.addTo(observable, fragment.dispose)

                } else {
                    fragment.exoAudioPlayer.setRawResource(R.raw.dismatch)
                    // The view returns to the position recorded on DOWN.
                    view.animate().x(fragment.startX).y(fragment.startY).setDuration(200).start()

                }
            }
            // A cancelled gesture returns the view the same way, with no sound and no match check.
            MotionEvent.ACTION_CANCEL -> {
                view.setBackgroundResource(R.drawable.ld_clickable_txt_normal)
                view.animate().x(fragment.startX).y(fragment.startY).setDuration(200).start()
            }
        }
        // Returning true for every event keeps the MOVE and UP events after a DOWN coming to this
        // listener.
        return true
    }
}

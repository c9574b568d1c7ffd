/*
 * Lets the learner drag a sentence option with a finger and judges where it is released.
 * Touch-down stores the view's position and its offset from the finger on the host fragment, then
 * plays the option's audio. Each move makes the view follow the finger. On release, the view's tag
 * is compared with the host's sentence. A correct option snaps into the empty frame, every option
 * is disabled, and CorrectAnimConsumer runs 200 ms later. A wrong option glides back to where it
 * started, and it also shakes if it was dropped over the frame.
 */
package app.lesson.ui

import android.animation.ObjectAnimator
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import app.info.addTo
import com.airbnb.lottie.LottieAnimationView
import com.ideerkids.R
import com.quavovia.kids.`object`.LdSentence
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.concurrent.TimeUnit

internal class OptionDragListener(
    private val host: SentenceTestFragment,
    private val optionAudioPath: String,
    private val lavOptions: ArrayList<LottieAnimationView>,
    private val lavView: LottieAnimationView,
    private val audioPath: String,
) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // The start position saved here is where wrong drops and cancelled gestures send
                // the view back.
                host.currentX = view.x
                host.currentY = view.y
                // This offset keeps the grab point under the finger. For example, view.x 100 with
                // rawX 160 gives startX -60, so a move to rawX 200 places the view at x 140.
                host.startX = view.x - event.rawX
                host.startY = view.y - event.rawY

                host.player.audioSource = null
                host.player.audioPath = optionAudioPath
                host.player.play()
            }

            MotionEvent.ACTION_MOVE -> {
                // A duration of 0 makes the view jump straight to the finger on every move event.
                view.animate().x(event.rawX + host.startX).y(event.rawY + host.startY).setDuration(0).start()

            }

            MotionEvent.ACTION_UP -> {
                val frameEmpty = host.requireView().findViewById<FrameLayout>(R.id.frame_empty)
                val rect1 = Rect(
                    view.x.toInt(),
                    view.y.toInt(),
                    (view.x + view.width).toInt(),
                    (view.y + view.height).toInt()
                )
                val rect2 = Rect(
                    frameEmpty.x.toInt(),
                    frameEmpty.y.toInt(),
                    (frameEmpty.x + frameEmpty.width).toInt(),
                    (frameEmpty.y + frameEmpty.height).toInt()
                )
                val curTag = view.tag
                val correct =
                    curTag is LdSentence && curTag.sentenceId == host.ldSentenceModel.sentenceId
                // Edges that only touch still count as overlapping
                val overlaps = rect1.right >= rect2.left && rect1.left <= rect2.right &&
                    rect1.bottom >= rect2.top && rect1.top <= rect2.bottom

                // Correctness depends only on the tag, so a correct option snaps into the frame
                // wherever it was released. The overlap test only decides whether a wrong drop
                // shakes.
                if (correct) {

                    host.exoAudioPlayer.setRawResource(R.raw.match)
                    for (opt in lavOptions) opt.isEnabled = false
                    // This centres the option in the frame. For example, frame x 300 and width 200
                    // with an option width of 100 gives x 350.
                    view.animate().x(frameEmpty.x + (frameEmpty.width - view.width) / 2)
                        .y(frameEmpty.y + (frameEmpty.height - view.height) / 2).setDuration(200).start()

                    // Waits for the 200 ms snap to finish before the correct-answer sequence
                    // starts on the main thread. The subscription is tracked in host.dispose.
                    val disposable = Observable.timer(200, TimeUnit.MILLISECONDS,
                        Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(CorrectAnimConsumer(host, lavView, lavOptions, audioPath))
                    disposable.addTo(host.dispose)
                } else {
                    host.exoAudioPlayer.setRawResource(R.raw.dismatch)
                    // The view returns to the position saved on ACTION_DOWN.
                    view.animate().x(host.currentX).y(host.currentY).setDuration(200).start()
                    if (overlaps) {
                        // Shake the dropped option sideways once it is back in place
                        ObjectAnimator.ofFloat(view, View.TRANSLATION_X, -10f, 0f, 10f, 0f).apply {
                            duration = 150
                            startDelay = 200
                            repeatCount = 1
                        }.start()
                    }
                }
            }
            // A cancelled gesture also sends the option home, without any judging or sound.
            MotionEvent.ACTION_CANCEL -> view.animate().x(host.currentX).y(host.currentY).setDuration(200).start()
        }
        // Returning true consumes every event, so this view keeps receiving the rest of the
        // gesture.
        return true
    }
}

/*
 * Handles dragging one sentence audio icon onto the host fragment's empty frame. On touch down it
 * records the icon's start position and grab offset on the host and plays the icon's audio. On
 * move it keeps the icon under the finger. On release it checks the drop against the frame and the
 * host's sentence, then either locks in the answer with the match sound and fade animations, or
 * sends the icon back with the mismatch sound. The host fields written on down are read by the
 * later move, up and cancel events, so the listener relies on receiving the whole gesture.
 */
package app.lesson.ui

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.ideerkids.R
import com.quavovia.kids.LingoSkillApplication
import com.quavovia.kids.`object`.LdSentence
import app.base.BaseApplication
import app.info.AutoDisposeHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * audioViews holds the question's audio icons; all of them are disabled after a correct drop.
 */
class SentenceTouchListener(private val host:SentenceModelFragment2, private val imageView:ImageView, private val audioPath:String, private val audioViews:ArrayList<ImageView>):View.OnTouchListener{
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // offsetX and offsetY keep the icon's original position, which the up and cancel
                // branches animate back to.
                host.offsetX = v.getX()
                host.offsetY = v.getY()
                // startX is the gap between the icon's left edge and the finger. For example, x 50
                // and rawX 300 give -250; moving the finger to rawX 320 then places the icon at x
                // 70, so the grab point stays under the finger.
                host.startX = (v.getX() - event.rawX)
                host.startY = (v.getY() - event.rawY)
                // The drawable of the previously pressed icon is released before picView is
                // pointed at this one.
                AutoDisposeHelper.releaseImageDrawable(host.picView?.drawable)
                host.picView = imageView
                imageView.setBackgroundResource(R.drawable.ld_clickable_btn_pressed)

                // Top padding grows and bottom padding shrinks by 2dp rounded to pixels, shifting
                // the content down while the pressed background shows. At density 3 that is 6 +
                // 0.5 truncated to 6 px.
                imageView.setPadding(
                    imageView.getPaddingLeft(), getDimensionFromResources(LingoSkillApplication.instance, R.dimen.ld_test_audio_padding).toInt() + (2 * BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt(),
                    imageView.getPaddingRight(), getDimensionFromResources(LingoSkillApplication.instance, R.dimen.ld_test_audio_padding).toInt() - (2 * BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt()
                )

                // The asset descriptor is cleared so that the player takes the file path as its
                // source.
                host.player.assetFileDescriptor = null
                host.player.path = audioPath
                startPlaying(host.player, imageView)
                host.player.onPreparedListener = ImageViewReadyListener(imageView)
            }

            MotionEvent.ACTION_MOVE -> {
                // Only x is set directly from the finger here; the raw y and startY are handed to
                // startMoveY together with that animator.
                startMoveY(
                    event.rawY,
                    host.startY,
                    v.animate().x(event.rawX + host.startX),
                    0L
                )
            }

            MotionEvent.ACTION_UP -> {
                // Both rectangles are built from x and y, which are relative to each view's
                // parent, so the comparison depends on the frame and the icon sharing a parent.
                val emptyFrame = host.requireView().findViewById<FrameLayout>(R.id.frame_empty)
                val boundsEmpty = Rect(
                    emptyFrame.x.toInt(),
                    emptyFrame.y.toInt(),
                    (emptyFrame.x + emptyFrame.width).toInt(),
                    (emptyFrame.y + emptyFrame.height).toInt()
                )

                //get dragged view bounds
                val boundsPic = Rect(
                    v.x.toInt(),
                    v.y.toInt(),
                    (v.x + v.width).toInt(),
                    (v.y + v.height).toInt()
                )
                // The icon's tag must be an LdSentence whose id equals the host's current
                // sentence; a missing or different tag counts as wrong.
                val isSentenceMatch =
                    v.getTag() != null && v.getTag() is LdSentence && (v.getTag() as LdSentence).sentenceId == host.ldSentence.sentenceId
                // The comparisons are inclusive, so rectangles that only touch at an edge still
                // count as overlapping.
                val isOverlapping = (boundsPic.right >= boundsEmpty.left
                        && boundsPic.left <= boundsEmpty.right
                        && boundsPic.bottom >= boundsEmpty.top
                        && boundsPic.top <= boundsEmpty.bottom)
                //play audio
                if (isOverlapping && isSentenceMatch) {
                    host.exoAudioPlayer.setRawResource(R.raw.match)
                    // Every audio icon is disabled, so no further drag starts once the right
                    // answer is placed.
                    for (iv in audioViews) {
                        iv.isEnabled = false
                    }
                    imageView.setBackgroundResource(R.drawable.ld_btn_accent)
                    // Here both top and bottom padding get the extra 2dp, unlike the pressed state
                    // set on down.
                    imageView.setPadding(
                        imageView.getPaddingLeft(), getDimensionFromResources(LingoSkillApplication.instance, R.dimen.ld_test_audio_padding).toInt() + (2 * BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt(),
                        imageView.getPaddingRight(), getDimensionFromResources(LingoSkillApplication.instance, R.dimen.ld_test_audio_padding).toInt() + (2 * BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt()
                    )
                    // Centres the icon in the frame. For example, a frame at x 100 with width 300
                    // and an icon of width 100 gives x 100 + 100 = 200.
                    v.animate()
                        .x(emptyFrame.x + (emptyFrame.width - v.width) / 2)
                        .y(emptyFrame.y + (emptyFrame.height - v.height) / 2)
                        .setDuration(200)
                        .start()
                    val lottieView: LottieAnimationView =
                        host.requireView().findViewById(R.id.lav_word)
                    // Alpha is zeroed before the view is made visible, so it fades in rather than
                    // appearing at once.
                    lottieView.alpha = 0f
                    lottieView.visibility = View.VISIBLE
                    fadeAnimationDateNDate(v.animate().alpha(0f), 300, 200)
                    emptyFrame.animate().alpha(0f).setDuration(300).setStartDelay(200).start()
                    fadeAnimation(lottieView, 1f, 200).setStartDelay(300).start()
                    // After 600 ms, timed on the io scheduler and delivered on the main thread,
                    // AudioHighlightSubscriber takes over; the subscription is registered with
                    // host.dispose through AutoDisposeHelper.
                    AutoDisposeHelper.addTo(
                        Observable.timer(600, TimeUnit.MILLISECONDS, Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(AudioHighlightSubscriber(host, audioViews, audioPath)),
                        host.dispose
                    )
                } else {
                    host.exoAudioPlayer.setRawResource(R.raw.dismatch)
                    imageView.setBackgroundResource(R.drawable.ld_clickable_btn_normal)
                    imageView.setPadding(
                        imageView.getPaddingLeft(),
                        getDimensionFromResources(LingoSkillApplication.instance, R.dimen.ld_test_audio_padding).toInt() + (2 * BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt(),
                        imageView.getPaddingRight(), getDimensionFromResources(LingoSkillApplication.instance, R.dimen.ld_test_audio_padding).toInt() + (2 * BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt()
                    )
                    // A wrong or missed drop snaps back to the position recorded on down.
                    v.animate().x(host.offsetX).y(host.offsetY).setDuration(200).start()
                    // The TRANSLATION_X shake through -10, 0, 10, 0 runs only when a wrong icon
                    // was dropped on the frame; drops elsewhere just return.
                    if (isOverlapping) {
                        startObjectAnimator(
                            v,
                            View.TRANSLATION_X,
                            floatArrayOf(-10f, 0f, 10f, 0f),
                            150,
                            200,
                            1
                        )
                    }
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                imageView.setBackgroundResource(R.drawable.ld_clickable_btn_normal)
                v.animate().x(host.offsetX).y(host.offsetY).setDuration(200).start()
            }
        }
        // Returning true consumes every event, so this view keeps receiving the gesture's move, up
        // and cancel events.
        return true
    }
}

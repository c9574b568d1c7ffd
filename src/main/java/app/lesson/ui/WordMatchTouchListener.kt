/*
 * Drags one word card onto its empty slot. A press plays the word audio and records where the
 * finger sits on the card, a move makes the card follow the finger, and a release checks overlap
 * with the slot tagged with this word's wordId. A hit snaps and fades the card into the slot,
 * shows the word text, flashes the slot and after 800 ms runs JsonLoadSubscriber; a miss returns
 * the card. Drag offsets live in WordTestFragment fields set on ACTION_DOWN.
 */
package app.lesson.ui

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.info.autoDispose
import com.ideerkids.R
import com.quavovia.kids.`object`.LdWord
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * 拖动单词图片到对应空位的触摸监听
 */
class WordMatchTouchListener(
    val outer: WordTestFragment,
    val audioPath: String,
    val textView: TextView,
    val word: LdWord,
    val jsonFile: String,
    val jsonAudioFile: String,
    val imageFile: String
) : View.OnTouchListener
{

    override fun onTouch(
        view: View,
        event: MotionEvent
    ): Boolean
    {
        when(event.action)
        {
            MotionEvent.ACTION_DOWN ->
            {
                val location = IntArray(2)
                view.getLocationInWindow(location)
                // downX/downY store the card's window position and touchX/touchY that corner minus
                // the finger; a card at x=200 pressed at rawX=230 gives touchX=−30.
                outer.downX = location[0].toFloat()
                outer.downY = location[1].toFloat()
                outer.touchX = outer.downX - event.rawX
                outer.touchY = outer.downY - event.rawY
                // 播放单词音频
                val player = outer.player
                player.assetFd = null
                player.path = audioPath
                player.play()
                textView.setBackgroundResource(R.drawable.ld_clickable_btn_pressed)
            }

            MotionEvent.ACTION_MOVE ->
            {
                // With downX=200 and touchX=−30, a finger at rawX=260 gives translation 30, the 30
                // px the finger moved; duration 0 makes the card track without easing.
                view.animate()
                    .translationX(event.rawX - outer.downX + outer.touchX)
                    .translationY(event.rawY - outer.downY + outer.touchY)
                    .setDuration(0)
                    .start()
            }

            // Each lookup takes the first view whose LdWord tag has this word's wordId; [0] throws
            // if none matches, and a view whose tag is not an LdWord throws on the cast.
            MotionEvent.ACTION_UP ->
            {
                // 通过frame匹配，拿到该单词对应的frame。
                val layout = outer.frameEmpties.filter { word.wordId == (it.tag as LdWord).wordId }[0]
                // 通过 lottieAnimationView 匹配，拿到该单词对应的 lottie Animation View。
                val animationView = outer.lavWords.filter { word.wordId == (it.tag as LdWord).wordId }[0]
                // 通过 tag 匹配，拿到该单词对应的 text view。
                val options = outer.tvEmptyWords.filter { word.wordId == (it.tag as LdWord).wordId }[0]
                // 目标控件
                val dragLocation = IntArray(2)
                layout.getLocationInWindow(dragLocation)
                val dragRect = Rect(
                    dragLocation[0],
                    dragLocation[1],
                    dragLocation[0] + layout.width,
                    dragLocation[1] + layout.height
                )// 拖动控件
                val targetLocation = IntArray(2)
                view.getLocationInWindow(targetLocation)
                val targetRect = Rect(
                    targetLocation[0],
                    targetLocation[1],
                    targetLocation[0] + view.width,
                    targetLocation[1] + view.height
                )
                // 判断两个图片是不是一张
                val isSameWord = view.tag is LdWord
                        && (view.tag as LdWord).wordId == (layout.tag as LdWord).wordId

                // 判断是否有相交区域
                val isIntersect = targetRect.right >= dragRect.left
                        && targetRect.left <= dragRect.right
                        && targetRect.bottom >= dragRect.top
                        && targetRect.top <= dragRect.bottom

                // Edges count as overlap since the checks use >= and <=; the card's own tag must
                // also carry the slot's wordId.
                if ((isIntersect) && isSameWord)
                {
                    textView.setBackgroundResource(R.drawable.ld_btn_accent)
                    // 播放正确音乐
                    val player = outer.exoAudioPlayer
                    // The card then slides by the gap between centres: slot at x=100 width 120 and
                    // card at x=400 width 80 give 160 − 440 = −280.
                    player.setRawResource(R.raw.match)
                    // 图片移动到目标位置
                    view.animate()
                        .translationXBy(
                            (dragLocation[0] + layout.width / 2 - targetLocation[0] - view.width / 2).toFloat()
                        )
                        .translationYBy(
                            (dragLocation[1] + layout.height / 2 - targetLocation[1] - view.height / 2).toFloat()
                        )
                        .setDuration(200)
                        .start()

                    // 弹出文字，说明匹配正确
                    options.text = word.word
                    // Text fade-in and card fade-out both start at 200 ms, as the slide ends.
                    options.visibility = View.VISIBLE
                    options.alpha = 0f
                    options.animate().alpha(1f).setDuration(300).setStartDelay(200).start()
                    // 拖动图隐藏
                    view.animate()
                        .alpha(0f)
                        .setDuration(300)
                        .setStartDelay(200)
                        .start()
                    // 目标图闪现。
                    val animator = ValueAnimator
                        .ofInt(255, 0)
                        .setDuration(300)
                    // The slot flash, 255 down to 0 through BackgroundAlphaListener, runs from 500
                    // to 800 ms, ending as the timer below fires.
                    animator.startDelay = 500
                    animator.addUpdateListener(
                        BackgroundAlphaListener(
                            layout
                        )
                    )
                    animator.start()

                    // The timer runs on the io scheduler but is observed on the main thread, and
                    // its subscription is disposed with the fragment's disposables.
                    Observable
                        .timer(800, TimeUnit.MILLISECONDS, Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            JsonLoadSubscriber(jsonFile, animationView,  outer, jsonAudioFile  , view, imageFile),
                            Functions.ON_ERROR_MISSING,  Functions.EMPTY_ACTION, Functions.emptyConsumer()
                        )
                        .autoDispose(outer.disposables)
                }
                else
                { // 回归原位
                    // 播放错误音乐
                    val player = outer.exoAudioPlayer
                    // A miss plays the mismatch clip, restores the normal background and slides
                    // translation back to 0.
                    player.setRawResource(R.raw.dismatch)
                    textView.setBackgroundResource(R.drawable.ld_clickable_btn_normal)
                    view.animate()
                        .translationX(0f)
                        .translationY(0f)
                        .setDuration(200)
                        .start()
                    // Overlap with a wrong word adds a shake starting as the return slide ends;
                    // repeatCount 1 plays the 150 ms sweep twice.
                    if (isIntersect)
                    { // 两个图片有相交但不是相同图片
                        // 原图抖动（左右摇摆）
                        val shake = ObjectAnimator.ofFloat(
                            view,
                            View.TRANSLATION_X,
                            -10f,
                            0f,
                            10f,
                            0f
                        ).setDuration(150)
                        shake.startDelay = 200
                        shake.repeatCount = 1
                        shake.start()
                    }
                }
            }
            // Cancel resets like a miss but with no sound or shake.
            MotionEvent.ACTION_CANCEL ->
            {
                textView.setBackgroundResource(R.drawable.ld_clickable_btn_normal)
                view.animate()
                    .translationX(0f)
                    .translationY(0f)
                    .setDuration(200)
                    .start()
            }
        }
        // Returning true consumes each event, so the MOVE and UP of the gesture keep arriving
        // here.
        return true
    }
}

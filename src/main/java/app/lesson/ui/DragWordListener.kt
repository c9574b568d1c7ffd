/*
 * Handles dragging one listen-test answer button into the blank frame of the fragment's layout,
 * positioning the view by its x/y in the parent rather than by translation. Touch-down records
 * where the view started, makes this button the active one and points the fragment's shared player
 * at its audio. Moves follow the finger, and release compares the drop with frame_empty and the
 * fragment's ldWordModel. A correct drop disables every answer button, centres the view in the
 * blank, fades in the picture and runs the correct-answer step 600 ms later; otherwise the view
 * returns to where it started.
 */
package app.lesson.ui

import android.graphics.BitmapFactory
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.base.BaseApplication
import app.info.AutoDisposeHelper
import app.util.AppHelpers
import com.airbnb.lottie.LottieAnimationView
import com.ideerkids.R
import com.quavovia.kids.LingoSkillApplication
import com.quavovia.kids.`object`.LdWord
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class DragWordListener(
    val fragment: ListenTestFragment,
    val imageView: ImageView,
    val audioPath: String,
    val audioViews: ArrayList<ImageView>,
    val imageFile: String
) :
    View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // lastX/lastY keep the start position for the return animation, and startX/startY
                // keep the offset from the finger to the view; both are in parent coordinates.
                fragment.lastX = view.x
                fragment.lastY = view.y
                fragment.startX = view.x - event.rawX
                fragment.startY = view.y - event.rawY
                // 检查填空区域单词是否也有 activeImage，如有，则释放
                AutoDisposeHelper.releaseDrawable(fragment.wordImage?.drawable)
                // 新的 activeImage 为 imageView
                fragment.wordImage = imageView
                // The pressed look adds the rounded 2dp to the top padding and takes it from the
                // bottom, which keeps the total vertical padding the same.
                imageView.setBackgroundResource(R.drawable.ld_clickable_btn_pressed)
                imageView.setPadding(
                    imageView.paddingLeft,
                    AppHelpers.getDimensionFromResources(LingoSkillApplication.instance2, "LingoSkillApplication.applicationContext().resources", R.dimen.ld_test_audio_padding).toInt() +
                            (2 * BaseApplication.instance.resources.displayMetrics.density + .5f).toInt(),
                    imageView.paddingRight,
                    AppHelpers.getDimensionFromResources(LingoSkillApplication.instance2, "LingoSkillApplication.applicationContext().resources", R.dimen.ld_test_audio_padding).toInt() -
                            (2 * BaseApplication.instance.resources.displayMetrics.density + .5f).toInt()
                )
                // Retargets the fragment's single player to this button's audio and this button's
                // reset listener.
                fragment.player.assetFd = null
                fragment.player.path = audioPath
                AppHelpers.releaseImageDrawable(fragment.player, imageView)
                fragment.player.listener = ImageResetListener(imageView)
            }

            MotionEvent.ACTION_MOVE -> {
                // Adding the offset sets x directly. From x 40 with the finger at 200, startX is
                // -160, so a move to 260 places the view at x 100.
                val newX = event.rawX + fragment.startX
                AppHelpers.animateYPosition(event.rawY, fragment.startY, view.animate().x(newX), 0)
            }

            MotionEvent.ACTION_UP -> {
                // 获取空白填充区域位置、大小、边界
                val frEmpty = fragment.view!!.findViewById<FrameLayout>(R.id.frame_empty)
                val rectEmList = Rect(
                    frEmpty.x.toInt(), frEmpty.y.toInt(),
                    (frEmpty.x + frEmpty.width).toInt(),
                    (frEmpty.y + frEmpty.height).toInt()
                )
                // 获取拖动区域位置、大小、边界
                val rectImList = Rect(
                    view.x.toInt(), view.y.toInt(),
                    (view.x + view.width).toInt(),
                    (view.y + view.height).toInt()
                )
                // The drop is checked against the fragment's single ldWordModel, and a view
                // without an LdWord tag never matches. The overlap test is inclusive of touching
                // edges.
                val wordCheck = view.tag is LdWord && (view.tag as LdWord).wordId == fragment.ldWordModel.wordId

                // 判断拖动区域与空白填充区域是否重叠 + 检查填空区域单词和正确答案是否一样
                if (rectImList.right >= rectEmList.left && rectImList.left <= rectEmList.right &&
                    rectImList.bottom >= rectEmList.top && rectImList.top <= rectEmList.bottom && wordCheck
                ) {
                    // 切换为 match 声音文件
                    fragment.exoAudioPlayer.setRawResource(R.raw.match)
                    // Android does not call the touch listener of a disabled view, so disabling
                    // the buttons means no new drags start while the reveal plays.
                    for (i in audioViews) {
                        i.isEnabled = false
                    }
                    // Base padding on both sides undoes the pressed shift. The view is then
                    // centred at frame.x + (frame.width - view.width) / 2, so a 300-wide blank at
                    // x 50 and a 100-wide view give x 150.
                    imageView.setBackgroundResource(R.drawable.ld_btn_accent)
                    imageView.setPadding(
                        imageView.paddingLeft,
                        AppHelpers.getDimensionFromResources(LingoSkillApplication.instance2, "LingoSkillApplication.applicationContext().resources",R.dimen.ld_test_audio_padding).toInt(),
                        imageView.paddingRight,
                        AppHelpers.getDimensionFromResources(LingoSkillApplication.instance2, "LingoSkillApplication.applicationContext().resources",R.dimen.ld_test_audio_padding).toInt()
                    )
                    // 拖动图像自动钻入填充区域
                    view.animate().x(frEmpty.x + (frEmpty.width - view.width) / 2)
                        .y(frEmpty.y + (frEmpty.height - view.height) / 2).setDuration(200).start()
                    // 添加图片完善句子
                    val iv = fragment.view!!.findViewById<LottieAnimationView>(R.id.lav_word)
                    // The picture starts transparent so it can fade in while the dragged view and
                    // the blank fade out.
                    iv.alpha = 0f
                    iv.visibility = View.VISIBLE
                    iv.setImageBitmap(BitmapFactory.decodeFile(imageFile))
                    // 拖动图像渐消 + 填充区域渐消 + 图像渐现
                    view.animate().alpha(0f).setDuration(300).setStartDelay(200).start();
                    frEmpty.animate().alpha(0f).setDuration(300).setStartDelay(200).start()
                    AppHelpers.fadeAnimation(iv, 1f, 200).setStartDelay(300).start()
                    // manual control life cycle
                    val subscribe = Observable.timer(600, TimeUnit.MILLISECONDS, Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(
                            CorrectAnswerTask(fragment, audioViews, imageFile)
                        )
                    // Registering the subscription with fragment.dispose ties the pending
                    // correct-answer step to the fragment's container.
                    AutoDisposeHelper.addTo(subscribe, fragment.dispose)
                } else {
                    // On a mismatch the padding is the inverse of the pressed state, which shifts
                    // the content up by the rounded 2dp.
                    fragment.exoAudioPlayer.setRawResource(R.raw.dismatch)
                    imageView.setBackgroundResource(R.drawable.ld_clickable_btn_normal)
                    imageView.setPadding(
                        imageView.paddingLeft,
                        AppHelpers.getDimensionFromResources(LingoSkillApplication.instance2, "LingoSkillApplication.applicationContext().resources",R.dimen.ld_test_audio_padding).toInt() -
                                (2 * BaseApplication.instance.resources.displayMetrics.density + .5f).toInt(),
                        imageView.paddingRight,
                        AppHelpers.getDimensionFromResources(LingoSkillApplication.instance2, "LingoSkillApplication.applicationContext().resources",R.dimen.ld_test_audio_padding).toInt() +
                                (2 * BaseApplication.instance.resources.displayMetrics.density + .5f).toInt()
                    )
                    // The view returns to its stored start position, and a wrong word dropped over
                    // the blank also gets the -10, 0, 10, 0 translationX shake.
                    view.animate().x(fragment.lastX).y(fragment.lastY).setDuration(200).start()
                    if (rectImList.right >= rectEmList.left && rectImList.left <= rectEmList.right &&
                        rectImList.bottom >= rectEmList.top && rectImList.top <= rectEmList.bottom
                    ) {
                        AppHelpers.startObjectAnimator(
                            view,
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
                // Cancel restores only the background and the start position.
                view.animate().x(fragment.lastX).y(fragment.lastY).setDuration(200).start()
            }
        }
        // Every event is consumed, so the whole gesture comes to this listener.
        return true
    }

}

/** The listen test's names for its picture-reveal step and its button reset. */
typealias CorrectAnswerTask = ImageHighlightSubscriber

/**
 * Built with the touched button at touch-down and installed as the shared player's listener.
 */
typealias ImageResetListener = ImageViewResetListener

/*
 * Drives drag-and-drop for one picture-test option. Touch-down marks the option's button as
 * pressed and points the fragment's shared player at its audio, and moves translate the view with
 * the finger. Release checks whether the view landed on the blank for its word. The fragment holds
 * the state this listener writes: the drag origin and offset, the active button, the player, and
 * the lists of blank frames, animation views and text views, which are matched to the option by
 * LdWord.wordId. A correct drop snaps the view into the blank, cross-fades to the picture,
 * recolours the word and schedules the next animation step, while any other release sends the view
 * back.
 */
package app.lesson.ui

import android.animation.ObjectAnimator
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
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

class DragOptionListener(
    val fragment: PictureTestFragment,
    val imageView: ImageView,
    val audioPath: String,
    val imageFile: String,
    val optionWord: LdWord,
    val jsonFile: String,
    val jsonAudioFile: String,
    val optionViews: ArrayList<ImageView>
) : View.OnTouchListener {
    /**
     * Returns true for every action so the view keeps receiving the rest of the gesture; returning
     * false on ACTION_DOWN would stop MOVE and UP from arriving here.
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // 获取拖动区域位置、大小、边界
                val rectImList = IntArray(2)
                view.getLocationInWindow(rectImList)
                // startX/startY keep the view's window position at touch-down, and
                // currentX/currentY keep the offset from the finger to that corner, so the MOVE
                // branch can turn finger travel into a translation.
                fragment.startX = rectImList[0]
                fragment.startY = rectImList[1]
                fragment.currentX = rectImList[0] - event.rawX
                fragment.currentY = rectImList[1] - event.rawY

                // The previously active button's drawable is released before the field is
                // overwritten, because after the assignment only the new button is reachable
                // through it.
                AutoDisposeHelper.releaseDrawable(fragment.imageView?.drawable)
                fragment.imageView = imageView
                imageView.setBackgroundResource(R.drawable.ld_clickable_btn_pressed)
                // The pressed look adds the rounded 2dp to the top padding and removes it from the
                // bottom, which shifts the content down without changing the total height; at
                // density 2 this is 2*2+0.5 = 4.5, truncated to 4 px.
                imageView.setPadding(
                    imageView.paddingLeft,
                    AppHelpers.getDimensionFromResources(LingoSkillApplication.instance2, "LingoSkillApplication.applicationContext().resources",R.dimen.ld_test_audio_padding).toInt() +
                            (2 * BaseApplication.instance.resources.displayMetrics.density + .5f).toInt(),
                    imageView.paddingRight,
                    AppHelpers.getDimensionFromResources(LingoSkillApplication.instance2, "LingoSkillApplication.applicationContext().resources",R.dimen.ld_test_audio_padding).toInt() -
                            (2 * BaseApplication.instance.resources.displayMetrics.density + .5f).toInt()
                )
                // Each touch-down retargets the single shared player to this option's audio file
                // and gives its listener this button.
                fragment.player.assetFd = null
                fragment.player.path = audioPath
                AppHelpers.releaseImageDrawable(fragment.player, imageView)
                fragment.player.listener = PlayerEndListener(imageView)
            }

            MotionEvent.ACTION_MOVE -> {
                // startX cancels against currentX, which leaves only the finger's travel. With the
                // view at x 100 and the finger at 130 on down, currentX is -30, so a move to 180
                // gives 180 - 100 - 30 = 50 px of translation.
                val newX = event.rawX - fragment.startX + fragment.currentX
                AppHelpers.animateTranslationY(event.rawY - fragment.startY, fragment.currentY, view.animate().translationX(newX), 0)
            }

            MotionEvent.ACTION_UP -> {
                val frameLayouts = ArrayList<FrameLayout>()
                for (i in fragment.frameEmpties) {
                    if (optionWord.wordId == (i.tag as LdWord).wordId)
                        frameLayouts.add(i)
                }
                // Only the first frame whose tag carries the option's wordId is used, and indexing
                // [0] throws if no frame matches; the same holds for the animation and text views
                // below.
                val frEmpty = frameLayouts[0]
                val lavList = ArrayList<LottieAnimationView>()
                for (i in fragment.lavWords) {
                    if (optionWord.wordId == (i.tag as LdWord).wordId)
                        lavList.add(i)
                }
                val lav = lavList[0]
                val textViewList = ArrayList<TextView>()
                for (i in fragment.tvWords) {
                    if (optionWord.wordId == (i.tag as LdWord).wordId)
                        textViewList.add(i)
                }
                val textView = textViewList[0]

                // 获取空白填充区域位置、大小、边界
                val rectEm = IntArray(2)
                frEmpty.getLocationInWindow(rectEm)
                val rectEmList = Rect(
                    rectEm[0], rectEm[1],
                    rectEm[0] + frEmpty.width,
                    rectEm[1] + frEmpty.height
                )
                // 获取拖动区域位置、大小、边界
                val rectIm = IntArray(2)
                view.getLocationInWindow(rectIm)
                val rectImList = Rect(
                    rectIm[0], rectIm[1],
                    rectIm[0] + view.width,
                    rectIm[1] + view.height
                )
                // frEmpty was picked by optionWord's id, so this in effect checks that the dragged
                // view's own tag has that id, and a view without an LdWord tag is never correct.
                // The overlap test is inclusive, so rectangles that only touch at an edge count.
                val wordCheck =
                    view.tag is LdWord && (view.tag as LdWord).wordId == (frEmpty.tag as LdWord).wordId
                // 判断拖动区域与空白填充区域是否重叠 + 检查填空区域单词和正确答案是否一样
                if (rectImList.right >= rectEmList.left && rectImList.left <= rectEmList.right &&
                    rectImList.bottom >= rectEmList.top && rectImList.top <= rectEmList.bottom && wordCheck
                ) {
                    // 切换为 match 声音文件
                    fragment.exoAudioPlayer.setRawResource(R.raw.match)
                    // translationXBy/YBy add to the current translation, moving the view by the
                    // distance from its window corner to the blank's centre.
                    imageView.setBackgroundResource(R.drawable.ld_btn_accent)
                    // The correct drop uses a symmetric 17dp padding, for example 17*3+0.5 = 51.5,
                    // truncated to 51 px at density 3.
                    imageView.setPadding(
                        imageView.paddingLeft,
                        (17 * BaseApplication.instance.resources.displayMetrics.density + .5f).toInt(),
                        imageView.paddingRight,
                        (17 * BaseApplication.instance.resources.displayMetrics.density + .5f).toInt()
                    )

                    // 拖动图像自动钻入填充区域（切记：相对位移！！！）
                    view.animate().translationXBy(
                        AppHelpers.getWidthOffset(
                            view, 2, rectEm[0] + frEmpty.width / 2 - rectIm[0]
                        ).toFloat()
                    )
                        .translationYBy(
                            AppHelpers.getHeightOffset(
                                view, 2, rectEm[1] + frEmpty.height / 2 - rectIm[1]
                            ).toFloat()
                        ).setDuration(200)
                        .start()
                    // 添加图片完善句子
                    lav.setImageBitmap(BitmapFactory.decodeFile(imageFile))
                    // 拖动图像渐消 + 填充区域渐消 + 图像渐现
                    lav.alpha = 0f
                    lav.visibility = View.VISIBLE
                    AppHelpers.animateDurationAndDelay(view.animate().alpha(0f),
                       300,200)
                    // The blank fades over 200 ms after a 300 ms delay, the same timing as the
                    // word colour change, so both end at 500 ms. The 600 ms timer, registered with
                    // fragment.dispose, fires the next step on the main thread after that.
                    frEmpty.animate().alpha(0f).setDuration(200).setStartDelay(300).start()
                    AppHelpers.animateDurationAndDelay(lav.animate().alpha(1f),200,
                        300)
                    // 填充区域文字颜色渐变
                    ObjectAnimator.ofArgb(
                        textView, "textColor", (LingoSkillApplication.instance.resources).
                        getColor(R.color.primary_black, null), (LingoSkillApplication.instance.resources).
                        getColor(R.color.colorAccent, null)
                    ).setDuration(200).apply {
                        startDelay = 300
                        start()
                    }

                    // manual control life cycle
                    AutoDisposeHelper.addTo(
                        Observable.timer(600, TimeUnit.MILLISECONDS, Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                                PlayJsonAnimationTask(
                                    jsonFile,
                                    lav,
                                    fragment,
                                    jsonAudioFile,
                                    view,
                                    imageFile,
                                    optionViews
                                )
                            ), fragment.dispose
                    )
                } else {
                    // On a wrong word or no overlap, the padding is the inverse of the pressed
                    // state, which shifts the content up by the same rounded 2dp.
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
                    // Drags only change translation, so resetting it to 0 returns the view to its
                    // layout position.
                    view.animate().translationX(0f).translationY(0f).setDuration(200).start()
                    // A wrong word dropped over the blank also shakes, with translationX keyframes
                    // -10, 0, 10, 0; a drop elsewhere only slides back.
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
                // Cancel restores only the normal background and the position; the audio and
                // padding set at touch-down stay as they are.
                imageView.setBackgroundResource(R.drawable.ld_clickable_btn_normal)
                view.animate().translationX(0f).translationY(0f).setDuration(200).start()
            }
        }
        return true
    }

}

/** The picture test's names for its option reset and its animation step. */
typealias PlayerEndListener = AudioImageCallback

/**
 * The step subscribed after a correct drop, built with the json and audio files, the picture view,
 * the fragment, the dragged view, its image and all option views.
 */
typealias PlayJsonAnimationTask = JsonLoadConsumer2

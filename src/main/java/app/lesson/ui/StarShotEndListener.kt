/*
 * When the star-shot Lottie animation ends, stops it, shrinks it and slides it so its centre lands
 * on the centre of iconView. After 500 ms it runs a LessonStarCallback on the main thread with the
 * star count, icon and dots views. The delay matches the 500 ms move, so the callback fires as the
 * flight ends. The timer subscription is tied to the activity's disposables.
 */
package app.lesson.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.ImageView
import app.info.autoDispose
import com.airbnb.lottie.LottieAnimationView
import com.ideerkids.R
import com.quavovia.kids.ui.LdMainActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * 动画监听，移动结束即获得星星
 */
class StarShotEndListener(
    val activity: LdMainActivity,
    val location: IntArray,
    val iconView: ImageView,
    val correctStarCount: Int,
    val dotsView: ImageView
) : AnimatorListenerAdapter()
{
    // 星星飞向课程图标，之后显示获得的星星数
    override fun onAnimationEnd(animation: Animator)
    {
        activity.findViewById<LottieAnimationView>(R.id.lav_star_shot).cancelAnimation()
        val offsetPosition = IntArray(2)
        activity.findViewById<LottieAnimationView>(R.id.lav_star_shot).getLocationInWindow(offsetPosition)
        // Treats location as the icon's top-left corner in the window; the offset is the gap
        // between the two centres, e.g. icon at x=100 width 40 and star at x=300 width 200 give
        // 120 − 400 = −280.
        val xOffset = location[0] + iconView.width / 2 - (offsetPosition[0] + activity.findViewById<LottieAnimationView>(R.id.lav_star_shot).width / 2)
        val yOffset = location[1] + iconView.height / 2 - (offsetPosition[1] + activity.findViewById<LottieAnimationView>(R.id.lav_star_shot).height / 2)
        activity.findViewById<LottieAnimationView>(R.id.lav_star_shot).animate()
            .scaleX(0.1f)
            .scaleY(0.1f)
            .translationXBy(xOffset.toFloat())
            .translationYBy(yOffset.toFloat())
            .setDuration(500)
            .start()
        // 获得对应的星星数
        Observable
            .timer(500, TimeUnit.MILLISECONDS, Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                LessonStarCallback(
                    activity,
                    correctStarCount,
                    iconView,
                    dotsView
                ),
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer()
            )
            .autoDispose(activity.disposables)
    }
}

package app.lesson.ui

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView
import app.info.AutoDisposeHelper
import com.ideerkids.R
import com.quavovia.kids.LingoSkillApplication
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref
import java.util.concurrent.TimeUnit

/**
 * Runs after a word was placed in its blank: the blank's word turns from the accent colour to
 * black and closes up, and when no blank is left (every one disabled) ShowFinishAnimConsumer
 * finishes the exercise 300 ms later.
 */
class EmptyViewsRevealConsumer(
    private val emptyViews: ArrayList<View>,
    private val textView: TextView,
    private val fragment: TestFragment,
    private val audioPath: String
) : Consumer<Long> {
    override fun accept(tick: Long) {
        val isShowFinish = Ref.BooleanRef()
        isShowFinish.element = emptyViews.none { it.isEnabled }
        val resources = LingoSkillApplication.applicationContext().resources
        ObjectAnimator.ofArgb(
            textView, "textColor",
            resources.getColor(R.color.colorAccent, null), resources.getColor(R.color.primary_black, null)
        ).setDuration(300).start()
        val padding = ValueAnimator.ofInt(textView.paddingLeft, 0)
        padding.addUpdateListener(PaddingAnimatorListener2(textView))
        padding.duration = 300
        padding.start()
        AutoDisposeHelper.addTo(
            Observable.timer(300, TimeUnit.MILLISECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ShowFinishAnimConsumer(isShowFinish, fragment, textView, audioPath)),
            fragment.dispose
        )
    }
}

/*
 * Runs a sectioned lesson list in which headers only set spacing. Each lesson cell is bound after
 * its unit loads on an IO thread, and the result goes on the main thread to LessonCellBinder,
 * which receives this adapter. The state the binder and callbacks use lives in public fields:
 * style positions, an index map, animation flags, the star view and animator, and a click time.
 * Kotlin properties at the end read and write those same fields under other names, so a write
 * through either name changes both.
 */
package com.quavovia.kids.ui.adapter

import android.animation.ObjectAnimator
import android.util.SparseIntArray
import android.view.View
import app.base.BaseApplication
import app.info.AutoDisposeHelper
import app.lesson.ui2.LessonCellBinder
import app.lesson.ui2.UnitForLessonLoader
import app.audio.DisposableHolder
import app.test.position.TriplePosition
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quavovia.kids.`object`.LdLesson
import com.quavovia.kids.`object`.LdLessonSection
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LdMainSectionAdapter(
    layoutResId: Int, sectionHeadResId: Int, data: List<LdLessonSection>,
    val onLessonClick: (lesson: LdLesson, isFree: Boolean, isSection: Boolean) -> Unit,
    val showStarAnimation: (starView: View, starIndex: Int) -> Unit
) : BaseSectionQuickAdapter<LdLessonSection, BaseViewHolder>(layoutResId, sectionHeadResId, data) {

    /**
     * All three positions start at 1. The positions property returns and replaces this same
     * object.
     */
    @JvmField
    var styleConfig = TriplePosition().apply { primary = 1; secondary = 1; tertiary = 1 }
    /**
     * Passed with every lesson subscription to AutoDisposeHelper in convert.
     */
    val compositeDisposable = DisposableHolder()

    var headerExpanded = false
    /**
     * Shared with enterLessonId, so it holds whatever value either name last stored.
     */
    @JvmField
    var lastClickTime = 0L

    override fun convert(helper: BaseViewHolder, item: LdLessonSection) {
        // Loads the lesson's unit off the main thread, then binds the lesson cell.
        val disposable = Observable.fromCallable(UnitForLessonLoader(item.t))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(LessonCellBinder(this, helper, item.t))
        // The subscription goes to AutoDisposeHelper together with compositeDisposable.
        AutoDisposeHelper.autoDispose(disposable, compositeDisposable)
    }

    override fun convertHead(helper: BaseViewHolder, item: LdLessonSection) {
        // The first header takes no width; later headers act as 150dp spacers.
        val layoutParams = helper.itemView.layoutParams
        // A header with no layout params keeps whatever width it already had.
        if (layoutParams != null) {
            if (helper.adapterPosition == 0) layoutParams.width = 0
            else layoutParams.width = (150 * BaseApplication.appContext.resources.displayMetrics.density + 0.5f).toInt()
            helper.itemView.layoutParams = layoutParams
        }
    }

    /**
     * The status property exposes this field. Assigning status replaces the whole map rather than
     * copying into it.
     */
    @JvmField
    var indexMap = SparseIntArray()

    /**
     * Read and written as lastManualValue too.
     */
    @JvmField
    var animating = false

    @JvmField
    var starView: View? = null

    @JvmField
    var starAnimator: ObjectAnimator? = null

    // The callbacks under the names the cell listeners and LessonCellBinder call.
    @JvmField
    val lessonClickListener = onLessonClick
    @JvmField
    val starAnimationListener = showStarAnimation

    // MainProgressObserver writes these names; LessonCellBinder reads the fields they stand for.
    var positions: TriplePosition
        get() = styleConfig
        set(value) { styleConfig = value }
    /**
     * Each alias below has no backing field of its own, so it always reflects the current field it
     * names.
     */
    var status: SparseIntArray
        get() = indexMap
        set(value) { indexMap = value }
    var lastManualValue: Boolean
        get() = animating
        set(value) { animating = value }
    var enterLessonId: Long
        get() = lastClickTime
        set(value) { lastClickTime = value }
    var headerExpandStatus: Boolean
        get() = headerExpanded
        set(value) { headerExpanded = value }
}

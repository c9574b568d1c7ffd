/*
 * Binds each unit row by loading that unit's lessons on an IO thread. The result is then passed on
 * the main thread to LessonIndexConsumer, which gets the row's flexbox, this adapter and the unit.
 * The load starts again each time a row is bound, including when a recycled view is reused.
 */
package com.quavovia.kids.ui.adapter

import app.info.AutoDisposeHelper
import app.lesson.ui2.LessonIndexConsumer
import app.lesson.ui2.UnitLessonsLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.ideerkids.R
import com.quavovia.kids.`object`.LdUnit
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LdMainAdapter protected constructor() : BaseQuickAdapter<LdUnit, BaseViewHolder>(0) {

    override fun convert(helper: BaseViewHolder, item: LdUnit) {
        // The flexbox is taken from this holder before the async load starts, so the consumer
        // fills the view bound at this moment.
        val flexboxLayout = helper.getView<FlexboxLayout>(R.id.flex_body)
        // Loads the unit's lessons off the main thread, then fills the flexbox with lesson items.
        val disposable = Observable.fromCallable(UnitLessonsLoader(item))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(LessonIndexConsumer(flexboxLayout, this, item))
        // Unlike LdMainSectionAdapter, this passes no holder to AutoDisposeHelper.
        AutoDisposeHelper.autoDispose(disposable, null)
    }
}

/*
 * Shows each lesson as a number image, picking the drawable from the row's one-based adapter
 * position and not from any field of the lesson.
 */
package com.quavovia.kids.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ideerkids.R
import com.quavovia.kids.`object`.LdLesson

class LdLessonIndexAdapter protected constructor() : BaseQuickAdapter<LdLesson, BaseViewHolder>(0) {

    override fun convert(helper: BaseViewHolder, item: LdLesson) {
        // If no drawable has the built name, getIdentifier returns 0. For example, the fifth row
        // (position 4) looks up ld_lesson_number_5.
        helper.setImageResource(
            R.id.iv_index, mContext.resources.getIdentifier(
                "ld_lesson_number_${helper.adapterPosition + 1}", "drawable", mContext.packageName
            )
        )
    }
}

package com.quavovia.kids.`object`

import com.chad.library.adapter.base.entity.SectionEntity

/**
 * One row of the lesson map: a unit's section header (header = the unit id) or one of its lessons
 * (t).
 */
class LdLessonSection : SectionEntity<LdLesson> {
    constructor(isHeader: Boolean, header: String) : super(isHeader, header)
    constructor(lesson: LdLesson) : super(lesson)
}

package app.data.dao

import com.quavovia.kids.`object`.LdLesson

interface LessonDao {

    fun insertAll(data: List<LdLesson>)

    /**
     * Nullable return, so callers must handle an id with no lesson.
     */
    fun findById(id: Long): LdLesson?

    fun getAll(): List<LdLesson>

}

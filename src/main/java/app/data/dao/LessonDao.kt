package app.data.dao

import com.quavovia.kids.`object`.LdLesson

interface LessonDao {

    fun insertAll(data: List<LdLesson>)

    /**
     * Nullable return, so callers must handle an id with no lesson.
     */
    fun findById(id: Long): LdLesson?

    fun getAll(): List<LdLesson>

    // The same calls under the names their callers use.
    fun insert(data: List<LdLesson>) = insertAll(data)
    fun saveLessons(data: List<LdLesson>) = insertAll(data)
    fun getById(id: Long): LdLesson? = findById(id)
    fun getAllLessons(): List<LdLesson> = getAll()
}

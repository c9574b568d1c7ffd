/*
 * Keeps a list of lesson sections in a ViewModel, starting empty.
 */
package app.lesson.download

import androidx.lifecycle.ViewModel
import com.quavovia.kids.`object`.LdLessonSection

class LessonSectionViewModel : ViewModel() {

    @JvmField
    val sections = arrayListOf<LdLessonSection>()
}

package app.lesson.ui

import com.quavovia.kids.LingoSkillApplication
import com.quavovia.kids.db.LdDatabase
import com.quavovia.kids.`object`.LdWordPortion
import com.quavovia.kids.`object`.TestModel
import java.util.concurrent.Callable

/**
 * Loads the parts of the test model's word (word models 8 and 9). The query blocks, so the caller
 * runs it off the main thread; an unknown word, or parts with no row, give no parts.
 */
class ElemQueryCallable(private val testModel: TestModel) : Callable<List<LdWordPortion>> {

    override fun call(): List<LdWordPortion> {
        val db = LdDatabase.getDatabase(LingoSkillApplication.applicationContext())
        val word = db.audioDao.findById(testModel.elemId) ?: return emptyList()
        return word.wordPortion.split(";").filter { it.isNotEmpty() }
            .mapNotNull { db.favoriteDao.findById(it.toLong()) }
    }
}

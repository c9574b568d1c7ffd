package app.lesson.ui

import com.quavovia.kids.db.LdDatabase
import com.quavovia.kids.`object`.LdSentenceModel010
import java.util.concurrent.Callable

/**
 * Loads the sentence's model 010, the sentence and its first three option sentences into the
 * fragment, and returns the model.
 */
class LoadSentenceOptionsCallable(private val fragment: ResultFragment, private val sentenceId: Long) :
    Callable<LdSentenceModel010> {
    override fun call(): LdSentenceModel010 {
        val database = LdDatabase.getDatabase(fragment.requireContext())
        val model = database.progressDao.findById(sentenceId)!!
        fragment.ldSentence = database.vocabDao.findById(model.sentenceId)!!
        val options = model.options.split(";").filter { it.isNotEmpty() }.take(3)
        fragment.optionSentences.addAll(options.map { database.vocabDao.findById(it.toLong())!! })
        return model
    }
}

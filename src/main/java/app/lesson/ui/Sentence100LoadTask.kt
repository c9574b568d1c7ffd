package app.lesson.ui

import app.util.AppHelpers
import com.quavovia.kids.db.LdDatabase
import com.quavovia.kids.`object`.LdSentenceModel100
import com.quavovia.kids.`object`.LdWord
import java.util.concurrent.Callable

/**
 * Loads the sentence's model 100 (picture blanks) and the sentence, fills the fragment's stem,
 * option and sentence word lists from their ';'-separated ids, and returns the model.
 */
class Sentence100LoadTask(private val fragment: SentenceTestFragment5, private val sentenceId: Long) :
    Callable<LdSentenceModel100> {
    override fun call(): LdSentenceModel100 {
        val database = LdDatabase.getDatabase(fragment.requireContext())
        val model = database.settingsDao.findById(sentenceId)!!
        fragment.ldSentence = database.vocabDao.findById(model.sentenceId)!!
        fun words(ids: String, into: ArrayList<LdWord>) {
            for (id in ids.split(";").filter { it.isNotEmpty() }) {
                AppHelpers.addParsedId(id, database.audioDao, into)
            }
        }
        words(model.sentenceStem, fragment.stemWords)
        words(model.options, fragment.optionWords)
        words(fragment.ldSentence.wordList, fragment.sentenceWords)
        return model
    }
}

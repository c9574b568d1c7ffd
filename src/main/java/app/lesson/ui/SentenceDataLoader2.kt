package app.lesson.ui

import app.util.AppHelpers
import com.quavovia.kids.db.LdDatabase
import com.quavovia.kids.`object`.LdSentenceModel090
import com.quavovia.kids.`object`.LdWord
import java.util.concurrent.Callable

/**
 * Loads the sentence's model 090 and the sentence, fills the fragment's stem, option and sentence
 * word lists from their ';'-separated ids, and returns the model.
 */
class SentenceDataLoader2(private val fragment: SentenceTestFragment2, private val sentenceId: Long) :
    Callable<LdSentenceModel090> {
    override fun call(): LdSentenceModel090 {
        val database = LdDatabase.getDatabase(fragment.requireContext())
        val model = database.reviewDao.findById(sentenceId)!!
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

/*
 * Loads a sentence and its portions from the database when called, writing the results into the
 * owning QuizFragment instead of returning them. It looks the sentence up by id and stores it in
 * both owner.ldSentence and owner.sentence. It then splits the sentence's portion field on ';',
 * drops empty pieces, parses each piece as a long id, and appends the looked-up portions to
 * owner.sentencePortions, returning Unit.INSTANCE.
 */
package app.lesson.ui;

import android.content.Context;

import com.quavovia.kids.db.LdDatabase;
import com.quavovia.kids.object.LdSentence;
import com.quavovia.kids.object.LdSentencePortion;

import app.info.AutoDisposeHelper;
import kotlin.Unit;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class SentenceLoader2 implements Callable {
    public final QuizFragment owner;
    public final Long sentenceId;

    @Override
    public final Object call() {
        LdDatabase.Companion companion = LdDatabase.Companion;
        Context context = this.owner.requireContext();
        LdSentence sentence = companion.getInstance(context).sentenceDao().findById(this.sentenceId);
        this.owner.ldSentence = this.owner.sentence = sentence;
        ArrayList sentencePortions = this.owner.sentencePortions;
        // Example: "12;;34;" splits into "12", "", "34", ""; the empty pieces are dropped, leaving
        // ids 12 and 34.
        Iterable parts = StringsKt.split(sentence.getSentencePortion(), new String[]{";"}, false, 0);
        ArrayList list = new ArrayList<>();
        for (Object part : parts) {
            if (((String) part).length() > 0) {
                list.add(part);
            }
        }
        int capacity = AutoDisposeHelper.collectionSizeOrDefault(list, 10);
        ArrayList portions = new ArrayList<>(capacity);
        for (String portionId : (ArrayList<String>) list) {
            LdDatabase.Companion portionCompanion = LdDatabase.Companion;
            Context portionContext = this.owner.requireContext();
            portions.add(portionCompanion.getInstance(portionContext).sentencePortionDao().findById(Long.parseLong(portionId)));
        }
        // Portions are appended, not replacing whatever the list already held.
        sentencePortions.addAll(portions);
        // fall back to a single portion holding the whole sentence
        if (this.owner.sentencePortions.isEmpty()) {
            ArrayList<LdSentencePortion> fallback = this.owner.sentencePortions;
            // The fallback portion uses the sentence id as both its own id and its sentence id,
            // with empty strings in the four other text fields.
            long id = this.owner.ldSentence.getSentenceId();
            String text = this.owner.ldSentence.getSentence();
            long sentenceId = this.owner.ldSentence.getSentenceId();
            fallback.add(new LdSentencePortion(id, text, "", "", "", "", sentenceId));
        }
        return Unit.INSTANCE;
    }

    public SentenceLoader2(QuizFragment owner, Long sentenceId) {
        this.owner = owner;
        this.sentenceId = sentenceId;
    }
}

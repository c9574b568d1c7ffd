/*
 * Rebuilds the word test fragment's wordPortions list for one word. A non-empty
 * semicolon-separated wordPortion string is split and its blank entries are dropped; each
 * remaining entry is parsed as a long id and read from the database. An empty string instead
 * yields one placeholder portion that holds the whole word. The Boolean result is whatever the
 * final add or addAll returned.
 */
package app.lesson.ui;

import android.content.Context;

import com.quavovia.kids.db.LdDatabase;
import com.quavovia.kids.object.LdWord;
import com.quavovia.kids.object.LdWordPortion;

import app.info.AutoDisposeHelper;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class LoadWordPortionsCallable implements Callable {
    public final WordModelTestFragment owner;
    public final LdWord randomWord;

    @Override
    public final Object call() {
        WordModelTestFragment fragment = this.owner;
        LdWord randomWord = this.randomWord;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(randomWord, "$randomWord");
        // Clearing first keeps repeated calls from stacking up portions of earlier words.
        fragment.wordPortions.clear();
        boolean added;
        if (randomWord.getWordPortion().length() > 0) {
            ArrayList wordPortions = fragment.wordPortions;
            Iterable parts = kotlin.text.StringsKt.split(randomWord.getWordPortion(), new String[]{";"}, false, 0);
            ArrayList<String> nonEmptyParts = new ArrayList<>();
            for (Object part : parts) {
                String text = (String) part;
                if (text.length() > 0) {
                    nonEmptyParts.add(text);
                }
            }
            ArrayList portions = new ArrayList<>(AutoDisposeHelper.collectionSizeOrDefault(nonEmptyParts, 10));
            for (String portionId : nonEmptyParts) {
                LdDatabase.Companion companion = LdDatabase.companion;
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                // An entry that is not a plain number makes Long.parseLong throw
                // NumberFormatException.
                portions.add(companion.getDatabase(context).getFavoriteDao().getWordPortionById(Long.parseLong(portionId)));
            }
            // A string made only of separators, such as ";;", leaves no ids, so addAll adds
            // nothing and returns false.
            added = wordPortions.addAll(portions);
        } else {
            // no portions stored: the whole word is used as a single portion
            added = fragment.wordPortions.add(new LdWordPortion(-1L, randomWord.getWord(), "", "", "", "", 0L));
        }
        // On the placeholder path, ArrayList.add yields true.
        return added;
    }

    public LoadWordPortionsCallable(WordModelTestFragment owner, LdWord randomWord) {
        this.owner = owner;
        this.randomWord = randomWord;
    }
}

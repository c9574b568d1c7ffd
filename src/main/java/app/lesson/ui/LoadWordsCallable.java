/*
 * Callable that fills the fragment's optionWordsList with the LdWord rows for the current test's
 * options and returns the TestModel. When elemId is 0 and option ids exist, each id is loaded
 * directly through ldWordDao. Otherwise the element's image-options string is loaded through
 * ldElemDao and split on ';', and each non-empty id goes through AppHelpers.addWordById. The list
 * is not cleared here, so entries accumulate across calls.
 */
package app.lesson.ui;

import android.content.Context;

import app.util.AppHelpers;
import com.quavovia.kids.db.LdDatabase;
import com.quavovia.kids.object.LdWord;
import com.quavovia.kids.object.TestModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class LoadWordsCallable implements Callable {
    public final WordModelTestFragment fragment;

    public LoadWordsCallable(WordModelTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object call() {
        WordModelTestFragment fragment = this.fragment;
        TestModel testModel = fragment.testModel;
        // With no test model nothing is loaded and null is returned.
        if (testModel != null) {
            // Example: elemId 0 with option ids {4, 9} loads words 4 then 9 in that order. A
            // nonzero elemId ignores optionIds, and elemId 0 with null optionIds takes the element
            // branch and looks up element 0.
            if (testModel.getElemId() == 0L && testModel.getOptionIds() != null) {
                long[] optionIds = testModel.getOptionIds();
                if (optionIds != null) {
                    int length = optionIds.length;
                    int position = 0;
                    while (position < length) {
                        long wordId = optionIds[position];
                        position++;
                        ArrayList<LdWord> words = fragment.optionWordsList;
                        LdDatabase.Companion companion = LdDatabase.Companion;
                        // requireContext throws if the fragment is no longer attached, which stops
                        // the loop part way.
                        Context context = fragment.requireContext();
                        words.add(companion.getInstance(context).ldWordDao().loadById(wordId));
                    }
                }
            } else {
                LdDatabase.Companion companion = LdDatabase.Companion;
                Context context = fragment.requireContext();
                // image options are stored as a ';'-separated list of word ids
                Iterable parts = kotlin.text.StringsKt.split(companion.getInstance(context).ldElemDao().loadByElemId(testModel.getElemId()).getImageOptions(),
                        new String[]{";"}, false, 0);
                ArrayList<String> wordIds = new ArrayList<>();
                for (Object part : parts) {
                    // Example: "12;;7;" splits into "12", "", "7", "", and only 12 and 7 are kept,
                    // in that order.
                    if (((String) part).length() > 0) {
                        wordIds.add((String) part);
                    }
                }
                for (String wordId : wordIds) {
                    ArrayList<LdWord> words = fragment.optionWordsList;
                    LdDatabase.Companion companion2 = LdDatabase.Companion;
                    Context context2 = fragment.requireContext();
                    AppHelpers.addWordById(wordId, companion2.getInstance(context2).ldWordDao(), words);
                }
            }
        }
        // Returned whether or not any words were found, so callers receive the same model they set
        // on the fragment.
        return testModel;
    }
}

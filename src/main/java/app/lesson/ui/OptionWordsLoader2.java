/*
 * Fills the fragment's optionWords from the database and returns the fragment's test model. With
 * elemId 0 and option ids present, each id is looked up in the audio table. Otherwise the tag with
 * elemId is loaded, and its imageOptions string gives up to three entries, which
 * AppHelpers.addParsedId turns into words.
 */
package app.lesson.ui;

import kotlin.text.StringsKt;

import android.content.Context;

import app.util.AppHelpers;

import com.quavovia.kids.db.LdDatabase;
import com.quavovia.kids.object.LdWord;
import com.quavovia.kids.object.TestModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

// Loads the option words of the test model from the database
public final class OptionWordsLoader2 implements Callable {
    public final WordTestFragment fragment;

    public OptionWordsLoader2(WordTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object call() {
        WordTestFragment fragment = this.fragment;
        TestModel testModel = fragment.testModel;
        if (testModel != null) {
            // If elemId is 0 but optionIds is null, control falls to the else branch, which looks
            // up the tag with id 0.
            if (testModel.getElemId() == 0L && testModel.getOptionIds() != null) {
                long[] optionIds = testModel.getOptionIds();
                if (optionIds != null) {
                    // Words are added in optionIds order, and findById results are added as
                    // returned, null included.
                    for (long optionId : optionIds) {
                        ArrayList<LdWord> arrayList2 = fragment.optionWords;
                        LdDatabase.Companion companion2 = LdDatabase.Companion;
                        Context requireContext3 = fragment.requireContext();
                        arrayList2.add(companion2.getDatabase(requireContext3).getAudioDao().findById(optionId));
                    }
                }
            } else {
                LdDatabase.Companion companion = LdDatabase.Companion;
                Context requireContext = fragment.requireContext();
                String imageOptions = companion.getDatabase(requireContext).getTagDao().findById(testModel.getElemId()).getImageOptions();
                // For example, "12;34;;56;78" splits into "12", "34", "", "56", "78", and the
                // empty piece is dropped below.
                Iterable<?> parts = StringsKt.split(imageOptions, new String[]{";"}, false, 0);
                // Only non-empty parts are used
                ArrayList<String> nonEmptyParts = new ArrayList<>();
                for (Object part : parts) {
                    if (((String) part).length() > 0) {
                        nonEmptyParts.add((String) part);
                    }
                }
                // subList(0, 3) takes the first three non-empty parts, here "12", "34", "56". It
                // throws IndexOutOfBoundsException when fewer than three remain.
                for (String optionText : nonEmptyParts.subList(0, 3)) {
                    ArrayList<LdWord> arrayList = fragment.optionWords;
                    LdDatabase.Companion companion3 = LdDatabase.Companion;
                    Context requireContext2 = fragment.requireContext();
                    AppHelpers.addParsedId(optionText, companion3.getDatabase(requireContext2).getAudioDao(), arrayList);
                }
            }
        }
        // optionWords is appended to and never cleared here, so each call adds to what earlier
        // calls loaded. A null test model loads nothing and returns null.
        return testModel;
    }
}

/*
 * Fills the picture test fragment's optionWords list from the database. When the test model has
 * element id 0 and an optionIds array, each id is looked up as a word. Otherwise the tag with the
 * model's element id supplies a semicolon-separated list of word ids, and the first three are
 * added. The method returns the test model itself, or null if the fragment has none.
 */
package app.lesson.ui;

import android.content.Context;

import com.quavovia.kids.db.LdDatabase;
import com.quavovia.kids.object.LdWord;
import com.quavovia.kids.object.TestModel;

import app.util.AppHelpers;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class LoadWordOptionsCallable implements Callable {
    public final PictureTestFragment owner;

    @Override
    public final Object call() {
        PictureTestFragment fragment = this.owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        TestModel root = fragment.testModel;
        if (root != null) {
            long elemId = root.getElemId();
            // Every other case, including element id 0 with no option ids, takes the tag branch
            // and looks up the tag with the model's element id.
            if (elemId == 0L && root.getOptionIds() != null) {
                long[] optionIds = root.getOptionIds();
                if (optionIds != null) {
                    for (long optionId : optionIds) {
                        // Words are only appended and never cleared here, so a second call adds
                        // the options again.
                        ArrayList<LdWord> optionWords = fragment.optionWords;
                        LdDatabase.Companion companion = LdDatabase.companion;
                        // requireContext() throws IllegalStateException if the fragment is no
                        // longer attached.
                        Context context = fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        optionWords.add(companion.getDatabase(context).getAudioDao().getWordById(optionId));
                    }
                }
            } else {
                LdDatabase.Companion companion = LdDatabase.companion;
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                // For example, "5;8;;12;" splits into "5", "8", "", "12" and "", and the filter
                // below keeps "5", "8" and "12".
                Iterable parts = StringsKt.split(companion.getDatabase(context).getTagDao().getTagById(root.getElemId()).getImageOptions(),
                        new String[]{";"}, false, 0);
                ArrayList<String> nonEmptyParts = new ArrayList<>();
                for (Object part : parts) {
                    String text = (String) part;
                    if (text.length() > 0) {
                        nonEmptyParts.add(text);
                    }
                }
                // only the first three image options are used
                for (String wordId : nonEmptyParts.subList(0, 3)) {
                    ArrayList<LdWord> optionWords = fragment.optionWords;
                    LdDatabase.Companion companion1 = LdDatabase.companion;
                    Context context1 = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context1, "requireContext()");
                    AppHelpers.addParsedId(wordId, companion1.getDatabase(context1).getAudioDao(), optionWords);
                }
            }
        }
        return root;
    }

    public LoadWordOptionsCallable(PictureTestFragment owner) {
        this.owner = owner;
    }
}

/*
 * Fills the fragment's optionWords list from the database for its testModel and returns that
 * model, or null when there is none. Option ids are used only when the element id is zero and
 * option ids are present. Otherwise the element's tag record supplies a semicolon-separated image
 * option string. Its first three non-empty entries go to AppHelpers.addParsedId with the audio DAO
 * and optionWords.
 */
package app.lesson.ui;

import android.content.Context;

import com.quavovia.kids.db.LdDatabase;
import com.quavovia.kids.object.TestModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.util.AppHelpers;

/**
 * Loads the option words of the fragment's test model in the background,
 * either by the model's option ids or from the first three image options of
 * the element's word model.
 */
public final class OptionWordsLoader implements Callable {
    public final TimerTestFragment owner;

    public OptionWordsLoader(TimerTestFragment owner) {
        this.owner = owner;
    }

    @Override
    public Object call() {
        TimerTestFragment owner = this.owner;
        TestModel testModel = owner.testModel;
        if (testModel != null) {
            
            long elemId = testModel.getElemId();
            if (elemId != 0 || testModel.getOptionIds() == null) {
                LdDatabase.Companion companion = LdDatabase.companion;
                Context db = owner.requireContext();
                String lthis = companion.getDatabase(db).getTagDao().getById(testModel.getElemId()).getImageOptions();
                List<String> options = new ArrayList<>();
                // String.split drops trailing empty pieces and the length check drops inner ones,
                // so "a;;b;c;" yields a, b and c.
                for (String elem: lthis.split(";")) {
                    if (elem.length() > 0) {
                        options.add(elem);
                    }
                }
                // subList(0, 3) needs at least three non-empty options and throws
                // IndexOutOfBoundsException otherwise.
                for (String elem : options.subList(0, 3)) {
                    AppHelpers.addParsedId(elem,
                      LdDatabase.companion.getDatabase(owner.requireContext()).getAudioDao(),
                      owner.optionWords
                    );
                }
            } else {
                long[] optionIds = testModel.getOptionIds();
                if (optionIds != null) {
                    for (long l : optionIds) {
                        owner.optionWords.add(LdDatabase.companion.getDatabase(owner.requireContext()).getAudioDao().getById(l));
                    }
                }
            }
        }
        return testModel;
    }
}

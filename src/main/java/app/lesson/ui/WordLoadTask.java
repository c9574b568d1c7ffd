/*
 * Reads one word model by id and fills three things on the fragment: optionWords from the model's
 * first three image options, ldWord from the model's word id, and wordPortions from that word's
 * semicolon-separated portion ids. It then returns the model. Every database call runs inside
 * call(), on whatever thread invokes it. Entries are appended to the fragment's lists, so a second
 * run duplicates them.
 */
package app.lesson.ui;

import kotlin.text.StringsKt;

import com.quavovia.kids.db.LdDatabase;
import com.quavovia.kids.object.LdWord;
import com.quavovia.kids.object.LdWordModel010;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.info.AutoDisposeHelper;
import app.util.AppHelpers;

/**
 * Loads a word model in the background together with the words of its first
 * three image options, its word and the portions of that word.
 */
public final class WordLoadTask implements Callable {
    public final WordTestFragment2    owner;
    public final Long                 modelId;
    
    public WordLoadTask(WordTestFragment2 owner, Long modelId) {
        this.owner   = owner;
        this.modelId = modelId;
    }

    @Override
    public Object call() {
        WordTestFragment2 owner = this.owner;
        Long modelId = this.modelId;

        LdWordModel010 model = LdDatabase.companion.getDatabase(owner.requireContext()).getTagDao().getById(modelId);
        ArrayList<String> imageOptions = new ArrayList<>();
        // Kotlin split with limit 0 keeps empty pieces, so the length check removes them: "1;;2;"
        // gives 1 and 2.
        for (String option : (Iterable<String>) StringsKt.split(
                model.getImageOptions(),
                new String[]{";"},
                false,
                0)) {
            if (option.length() > 0) {
                imageOptions.add(option);
            }
        }
        // Fewer than three non-empty options makes subList throw IndexOutOfBoundsException.
        List<String> firstOptions = imageOptions.subList(0, 3);
        ArrayList optionWords = new ArrayList<>(AutoDisposeHelper.collectionSizeOrDefault(firstOptions, 10));
        for (String file : firstOptions) {
            AppHelpers.addParsedId(
                file,
                LdDatabase.companion.getDatabase(owner.requireContext()).getAudioDao(),
                optionWords
            );
        }
        owner.optionWords.addAll(optionWords);
        // ldWord must be set first, because the split below reads it back from the fragment.
        owner.ldWord = LdDatabase.companion.getDatabase(owner.requireContext()).getAudioDao().getById(model.getWordId());
        ArrayList<String> portionIds = new ArrayList<>();
        for (String portionId : (Iterable<String>) StringsKt.split(
                ((LdWord)owner.ldWord).getWordPortion(),
                new String[]{";"},
                false,
                0)) {
            if (portionId.length() > 0) {
                portionIds.add(portionId);
            }
        }
        ArrayList portions = new ArrayList<>(AutoDisposeHelper.collectionSizeOrDefault(portionIds, 10));
        for (String wordId : portionIds) {
            // Each portion id must parse as a long, or Long.parseLong throws
            // NumberFormatException.
            portions.add(LdDatabase.companion.getDatabase(owner.requireContext()).getFavoriteDao().getById(Long.parseLong(wordId)));
        }
        owner.wordPortions.addAll(portions);
        return model;
    }
}

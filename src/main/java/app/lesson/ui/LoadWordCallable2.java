/*
 * Loads a word model, and everything the word-model screen needs, from the database. It reads the
 * model by id and then the word the model points to. It fills the fragment's option-word list from
 * the first three image option ids. It fills the fragment's word-portion list from the word's
 * stored portion ids, or from the whole word when none are stored. It writes the fragment's
 * ldWord, optionWords and wordPortions fields and returns the model.
 */
package app.lesson.ui;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import app.info.AutoDisposeHelper;
import app.util.AppHelpers;

import com.quavovia.kids.db.LdDatabase;
import com.quavovia.kids.object.LdWord;
import com.quavovia.kids.object.LdWordModel010;
import com.quavovia.kids.object.LdWordPortion;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Callable;

public final class LoadWordCallable2 implements Callable {
    public final WordModelFragment2 fragment;
    public final Long wordId;

    @Override
    public final Object call() {
        WordModelFragment2 fragment = this.fragment;
        Long wordId = this.wordId;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        LdDatabase.Companion companion = LdDatabase.companion;
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // The model is loaded first because its word id selects the word loaded next;
        // requireContext() throws if the fragment is no longer attached.
        LdWordModel010 model = companion.getDatabase(context).getTagDao().loadWordModel(wordId);
        Context context1 = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context1, "requireContext()");
        fragment.ldWord = companion.getDatabase(context1).getAudioDao().loadWord(model.getWordId());
        ArrayList optionWords = fragment.optionWords;
        // Non-empty ids from the ';'-separated image options.
        Iterable iterable = StringsKt.split(model.getImageOptions(), new String[]{";"}, false, 0);
        ArrayList list = new ArrayList<>();
        Iterator iterator = iterable.iterator();
        while (true) {
            boolean hasNext = iterator.hasNext();
            // flag is reset to 1 on each pass and cleared for an empty piece, so only non-empty
            // ids are kept; for example "12;;34;" splits to "12", "", "34", "" and keeps "12" and
            // "34".
            int flag = 1;
            if (!hasNext) {
                break;
            }
            Object item;
            Object value = item = iterator.next();
            if (((String) item).length() <= 0) {
                flag = 0;
            }
            if (flag != 0) {
                list.add(value);
            }
        }
        // Needs at least three non-empty ids: subList(0, 3) throws IndexOutOfBoundsException for
        // fewer, and ids past the third are ignored.
        Iterable limited = list.subList(0, 3);
        // The value is used only as the initial capacity of list1, so it does not change which
        // words end up in the result.
        int size = AutoDisposeHelper.sizeOrDefault(limited, 10);
        ArrayList list1 = new ArrayList<>(size);
        for (String imageOption : (Iterable<String>) limited) {
            LdDatabase.Companion companion2 = LdDatabase.companion;
            Context context2 = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context2, "requireContext()");
            // list1 is passed in and later added to optionWords, so whatever this call adds to it
            // becomes the fragment's option words.
            AppHelpers.addParsedId(imageOption, companion2.getDatabase(context2).getAudioDao(), list1);
        }
        // addAll appends rather than replaces, so the list grows if this runs more than once for
        // the same fragment.
        optionWords.addAll(list1);
        LdWord ldWord = fragment.ldWord;
        if (ldWord == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ldWord");
            throw null;
        }
        if ((ldWord.getWordPortion().length() > 0 ? 1 : 0) != 0) {
            ArrayList wordPortions = fragment.wordPortions;
            LdWord ldWord1 = fragment.ldWord;
            if (ldWord1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ldWord");
                throw null;
            }
            Iterable portions = StringsKt.split(ldWord1.getWordPortion(), new String[]{";"}, false, 0);
            ArrayList list2 = new ArrayList<>();
            for (Object portion : portions) {
                Object value2;
                Object value3 = value2 = portion;
                if ((((String) value2).length() > 0 ? 1 : 0) != 0) {
                    list2.add(value3);
                }
            }
            int size1 = AutoDisposeHelper.sizeOrDefault(list2, 10);
            ArrayList list3 = new ArrayList<>(size1);
            for (String portionId : (ArrayList<String>) list2) {
                LdDatabase.Companion companion3 = LdDatabase.companion;
                Context context2 = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context2, "requireContext()");
                // Each piece is parsed with Long.parseLong, so a non-numeric piece throws
                // NumberFormatException and aborts the call; portions keep their stored order.
                list3.add(companion3.getDatabase(context2).getFavoriteDao().loadWordPortion(Long.parseLong(portionId)));
            }
            wordPortions.addAll(list3);
        } else {
            // No portions stored: use the whole word as a single portion.
            ArrayList<LdWordPortion> wordPortions = fragment.wordPortions;
            LdWord ldWord2 = fragment.ldWord;
            if (ldWord2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ldWord");
                throw null;
            }
            String word = ldWord2.getWord();
            // Exactly one portion is added in this branch, so an empty portion string still leaves
            // the fragment with a portion to show.
            wordPortions.add(new LdWordPortion(-1L, word, "", "", "", "", 0L));
        }
        // The word and both lists reach the caller only through the fragment's fields, so those
        // fields should be read after this call completes.
        return model;
    }

    public LoadWordCallable2(WordModelFragment2 fragment, Long wordId) {
        this.fragment = fragment;
        this.wordId = wordId;
    }
}

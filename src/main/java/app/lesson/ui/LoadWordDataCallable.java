/*
 * Loads everything a word question needs and writes it into the fragment: the word model by id,
 * its word, three option words and the word's portions. The fields word, optionWords and
 * wordPortions are filled as side effects, and the model is the returned value. Options and
 * portions are stored as semicolon-separated strings. The fragment must still be attached, since
 * requireContext() throws otherwise. Both lists are appended to rather than cleared first.
 */
package app.lesson.ui;

import kotlin.text.StringsKt;

import android.content.Context;

import com.quavovia.kids.db.LdDatabase;
import com.quavovia.kids.object.LdWord;
import com.quavovia.kids.object.LdWordModel010;
import com.quavovia.kids.object.LdWordPortion;

import app.info.AutoDisposeHelper;
import app.util.AppHelpers;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public final class LoadWordDataCallable implements Callable {
    public final WordOptionsFragment fragment;

    public LoadWordDataCallable(WordOptionsFragment wordTestFragment, Long id) {
        this.fragment = wordTestFragment;
        this.wordId = id;
    }

    public final Long wordId;

    @Override
    public final Object call() {
        WordOptionsFragment wordTestFragment = this.fragment;
        Long modelId = this.wordId;
        Intrinsics.checkNotNullParameter(wordTestFragment, "this$0");
        LdDatabase.Companion ldDatabase = LdDatabase.companion;
        Context context = wordTestFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // The model row supplies the word id used next and the option string split below.
        LdWordModel010 model = ldDatabase.db(context).getTagDao().getWordModel(modelId);
        Context context2 = wordTestFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context2, "requireContext()");
        wordTestFragment.word = ldDatabase.db(context2).getAudioDao().getWord(model.getWordId());
        ArrayList<LdWord> arrayList = wordTestFragment.optionWords;
        // Splitting on a semicolon keeps empty pieces. For example, "4;9;;12;" gives 4, 9, empty,
        // 12 and empty, and the loop below drops the empty ones.
        Iterable<String> options = StringsKt.split(model.getImageOptions(), new String[]{";"}, false, 0);
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : options) {
            if (((String) obj).length() > 0) {
                arrayList2.add(obj);
            }
        }
        // Only the first three non-empty options are used, and with fewer than three, subList
        // throws IndexOutOfBoundsException. Example: "4;9;12;20" keeps 4, 9 and 12 and ignores 20.
        List subList = arrayList2.subList(0, 3);
        ArrayList arrayList3 = new ArrayList(AutoDisposeHelper.collectionSizeOrDefault(subList, 10));
        Iterator it = subList.iterator();
        while (it.hasNext()) {
            LdDatabase.Companion ldDatabase2 = LdDatabase.companion;
            Context context3 = wordTestFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context3, "requireContext()");
            // Each option string is handed to addParsedId together with the audio DAO, and
            // arrayList3 is passed as the destination list.
            AppHelpers.addParsedId((String) it.next(), ldDatabase2.db(context3).getAudioDao(), arrayList3);
        }
        arrayList.addAll(arrayList3);
        LdWord ldWord = wordTestFragment.word;
        if (ldWord == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ldWord");
            throw null;
        } else if (ldWord.getWordPortion().length() > 0) {
            ArrayList<LdWordPortion> arrayList4 = wordTestFragment.wordPortions;
            LdWord ldWord2 = wordTestFragment.word;
            if (ldWord2 != null) {
                // The same split and empty-piece filter as for the options, applied to the word's
                // portion string.
                Iterable<String> portions = StringsKt.split(ldWord2.getWordPortion(), new String[]{";"}, false, 0);
                ArrayList arrayList5 = new ArrayList();
                for (Object obj2 : portions) {
                    if (((String) obj2).length() > 0) {
                        arrayList5.add(obj2);
                    }
                }
                ArrayList arrayList6 = new ArrayList(AutoDisposeHelper.collectionSizeOrDefault(arrayList5, 10));
                Iterator it2 = arrayList5.iterator();
                while (it2.hasNext()) {
                    LdDatabase.Companion ldDatabase3 = LdDatabase.companion;
                    Context context4 = wordTestFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context4, "requireContext()");
                    // Each piece is parsed with Long.parseLong, so a non-numeric piece throws
                    // NumberFormatException. Example: "31;32" loads portions 31 and 32 in that
                    // order.
                    arrayList6.add(ldDatabase3.db(context4).getFavoriteDao().getWordPortion(Long.parseLong((String) it2.next())));
                }
                arrayList4.addAll(arrayList6);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("ldWord");
                throw null;
            }
        } else {
            ArrayList<LdWordPortion> arrayList7 = wordTestFragment.wordPortions;
            LdWord ldWord3 = wordTestFragment.word;
            if (ldWord3 != null) {
                String word = ldWord3.getWord();
                // With no stored portions, a single portion is added with id -1 and the full word
                // text, so the portion list always gains exactly one entry in this branch.
                arrayList7.add(new LdWordPortion(-1L, word, "", "", "", "", 0L));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("ldWord");
                throw null;
            }
        }
        // The model is returned to the subscriber, while the word, options and portions are
        // already on the fragment.
        return model;
    }
}

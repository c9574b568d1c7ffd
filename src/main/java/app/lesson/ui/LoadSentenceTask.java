/*
 * Loads one test question for the test fragment. It looks up the review record by id, stores the
 * linked sentence in fragment.sentence, and splits three ';'-separated fields (the stem, the
 * options and the sentence's word list). Each non-empty part is resolved through the audio DAO by
 * AppHelpers.addParsedId, and the results are appended to stemWords, optionWords and
 * sentenceWords. As a Callable it can run on any thread, but it writes straight into the
 * fragment's fields and lists. Nothing clears those lists, so running it twice for one fragment
 * appends the entries again.
 */
package app.lesson.ui;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

import com.quavovia.kids.db.LdDatabase;
import com.quavovia.kids.object.LdSentence;
import com.quavovia.kids.object.LdSentenceModel090;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Callable;

public final class LoadSentenceTask implements Callable
{
    public final TestFragment fragment;
    public final Long sentenceId;

    @Override
    public final Object call()
    {
        TestFragment fragment = this.fragment;
        Long sentenceId = this.sentenceId;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        LdDatabase.Companion companion = LdDatabase.companion;
        // requireContext throws IllegalStateException if the fragment is not attached, so the task
        // must run while the fragment is attached.
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // The result of findById is used without a null check, so an unknown sentenceId throws a
        // NullPointerException at the getSentenceId call on the next line.
        LdSentenceModel090 sentenceModel = companion.getDatabase(context).getReviewDao().findById(sentenceId);
        Context context1 = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context1, "requireContext()");
        // fragment.sentence must be set here, because the word-list step below reads it back and
        // throws if it is still null.
        fragment.sentence = companion.getDatabase(context1).getVocabDao().findById(sentenceModel.getSentenceId());
        // Each ';'-separated field: drop empty parts, then resolve the rest through the DAO
        ArrayList stemWords = fragment.stemWords;
        // A split with limit 0 keeps every piece, including empty ones from doubled or trailing
        // separators. For example, "a;;b;" gives ["a", "", "b", ""], and the loop below keeps
        // ["a", "b"].
        Iterable stemParts = kotlin.text.StringsKt.split(sentenceModel.getSentenceStem(), new String[] {";"}, false, 0);
        ArrayList stems = new ArrayList<>();
        Iterator iterator = stemParts.iterator();
        while (true)
        {
            boolean hasNext = iterator.hasNext();
            // i is reset to 1 on every pass and cleared only for an empty part, so it serves as
            // the keep flag for the current element.
            int i = 1;
            if (!hasNext)
            {
                break;
            }
            Object o1;
            Object o2 = o1 = iterator.next();
            if (((String) o1).length() <= 0)
            {
                i = 0;
            }
            if (i != 0)
            {
                stems.add(o2);
            }
        }
        ArrayList stemParsed = new ArrayList<>(app.info.AutoDisposeHelper.collectionSizeOrDefault(stems, 10));
        for (String s1 : (ArrayList<String>) stems)
        {
            LdDatabase.Companion companion2 = LdDatabase.companion;
            Context context2 = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context2, "requireContext()");
            // addParsedId adds into the list it is given rather than returning a value.
            // requireContext and getDatabase are called again for every part.
            app.util.AppHelpers.addParsedId(s1, companion2.getDatabase(context2).getAudioDao(), stemParsed);
        }
        stemWords.addAll(stemParsed);
        ArrayList optionWords = fragment.optionWords;
        Iterable optionParts = kotlin.text.StringsKt.split(sentenceModel.getOptions(), new String[] {";"}, false, 0);
        ArrayList optionList = new ArrayList<>();
        // Applies the same empty-part filter as the stem loop, so "x;;y" keeps ["x", "y"].
        for (Object o1 : optionParts)
        {
            Object o2;
            Object o3 = o2 = o1;
            if ((((String) o2).length() > 0 ? 1 : 0) != 0)
            {
                optionList.add(o3);
            }
        }
        ArrayList optionParsed = new ArrayList<>(app.info.AutoDisposeHelper.collectionSizeOrDefault(optionList, 10));
        for (String s1 : (ArrayList<String>) optionList)
        {
            LdDatabase.Companion companion2 = LdDatabase.companion;
            Context context2 = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context2, "requireContext()");
            app.util.AppHelpers.addParsedId(s1, companion2.getDatabase(context2).getAudioDao(), optionParsed);
        }
        optionWords.addAll(optionParsed);
        ArrayList sentenceWords = fragment.sentenceWords;
        LdSentence sentence = fragment.sentence;
        // A null here means the vocab lookup above found no sentence, and the task stops with an
        // uninitialized-property exception before any word list is added.
        if (sentence == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("ldSentence");
            throw null;
        }
        // The word list comes from the sentence record, whereas the stem and options come from the
        // review record.
        Iterable wordParts = kotlin.text.StringsKt.split(sentence.getWordList(), new String[] {";"}, false, 0);
        ArrayList wordList = new ArrayList<>();
        for (Object o1 : wordParts)
        {
            Object o2;
            Object o3 = o2 = o1;
            if ((((String) o2).length() > 0 ? 1 : 0) != 0)
            {
                wordList.add(o3);
            }
        }
        ArrayList wordParsed = new ArrayList<>(app.info.AutoDisposeHelper.collectionSizeOrDefault(wordList, 10));
        for (String word : (ArrayList<String>) wordList)
        {
            LdDatabase.Companion companion2 = LdDatabase.companion;
            Context context2 = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context2, "requireContext()");
            app.util.AppHelpers.addParsedId(word, companion2.getDatabase(context2).getAudioDao(), wordParsed);
        }
        sentenceWords.addAll(wordParsed);
        // Returns the review record rather than the sentence. The parsed words reach the caller
        // only through the fragment's lists.
        return sentenceModel;
    }

    public LoadSentenceTask(TestFragment fragment, Long sentenceId)
    {
        this.fragment = fragment;
        this.sentenceId = sentenceId;
    }
}

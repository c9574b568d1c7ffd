/*
 * Looks up one word by its id through the vocabulary DAO of LdDatabase, using the
 * SentenceFragment's context to get the database. The query runs on whichever thread calls call().
 */
package app.lesson.ui;

import android.content.Context;

import com.quavovia.kids.db.LdDatabase;

import java.util.concurrent.Callable;
import kotlin.jvm.internal.Intrinsics;

public final class LoadWordCallable implements Callable {
    public final SentenceFragment fragment;

    public final Long wordId;

    public LoadWordCallable(SentenceFragment sentenceFragment, Long wordId) {
        this.fragment = sentenceFragment;
        this.wordId = wordId;
    }

    @Override
    public final Object call() {
        SentenceFragment sentenceFragment = this.fragment;
        Long wordId = this.wordId;
        Intrinsics.checkNotNullParameter(sentenceFragment, "this$0");
        // requireContext throws IllegalStateException if the fragment is not attached at call
        // time.
        Context requireContext = sentenceFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        return LdDatabase.Companion.getDatabase(requireContext).getVocabDao().getWordById(wordId);
    }
}

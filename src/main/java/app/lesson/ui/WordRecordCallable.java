/*
 * Callable that, when called, gets the database for the fragment's context through
 * LdDatabase.companion and returns the audio DAO's record for wordId; the lookup runs on whichever
 * thread invokes call().
 */
package app.lesson.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.quavovia.kids.db.LdDatabase;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Callable;

public final class WordRecordCallable implements Callable {
  public final Long wordId;

  public final WordModelFragment fragment;

  public WordRecordCallable(WordModelFragment fragment, Long wordId) {
    this.fragment = fragment;
    this.wordId = wordId;
  }

  @Override public final Object call() {
    Fragment this$0 = this.fragment;
    Long $wordId = this.wordId;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    LdDatabase.Companion companion = LdDatabase.companion;
    // requireContext throws IllegalStateException if the fragment is not attached when call()
    // runs.
    Context requireContext = this$0.requireContext();
    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
    LdDatabase db = companion.getDatabase(requireContext);
    // wordId is passed to findById as given.
    return db.getAudioDao().findById($wordId);
  }
}

package app.lesson.ui;

import android.view.View;

import com.quavovia.kids.object.LdWord;

import h.m.c.h_2;

/**
 * Runs when playing a word fails. It prints the error, then retries through delayPlayFlexBody with
 * the same view, word and path.
 */
public final class WordPlayErrorConsumer implements b.b.a.o_2 {
    public final SentenceFragment host;
    public final View itemView;
    public final LdWord word;

    public WordPlayErrorConsumer(SentenceFragment sentenceFragment, View view, LdWord ldWord, String audioPath) {
        this.host = sentenceFragment;
        this.itemView = view;
        this.word = ldWord;
        this.audioPath = audioPath;
    }

    public final String audioPath;

    @Override
    public final void a(Object obj) {
        SentenceFragment sentenceFragment = this.host;
        View view = this.itemView;
        LdWord ldWord = this.word;
        String audioPath = this.audioPath;
        Throwable th = (Throwable) obj;
        int initialIndex = SentenceFragment.INITIAL_INDEX;
        h_2.e(sentenceFragment, "this$0");
        h_2.e(ldWord, "$curWord");
        h_2.e(audioPath, "$audioPath");
        th.printStackTrace();
        h_2.d(view, "itemView");
        // The original view, word and path are passed back unchanged, so the retry targets the
        // same item.
        sentenceFragment.delayPlayFlexBody(view, ldWord, audioPath);
    }
}

/*
 * Lottie failure listener for one word item. It prints the error and then has the sentence
 * fragment call delayPlayFlexBody with the captured item view, word and audio path, so the item
 * still gets its playback after the failure.
 */
package app.lesson.ui;

import com.airbnb.lottie.LottieListener;
import android.view.View;

import com.quavovia.kids.object.LdWord;
import kotlin.jvm.internal.Intrinsics;

public final class WordPlayErrorConsumer implements LottieListener {
    public final WordModelTestFragment host;
    public final View itemView;
    public final LdWord word;

    public WordPlayErrorConsumer(WordModelTestFragment sentenceFragment, View view, LdWord ldWord, String audioPath) {
        this.host = sentenceFragment;
        this.itemView = view;
        this.word = ldWord;
        this.audioPath = audioPath;
    }

    public final String audioPath;

    @Override
    public final void onResult(Object obj) {
        WordModelTestFragment sentenceFragment = this.host;
        View view = this.itemView;
        LdWord ldWord = this.word;
        String audioPath = this.audioPath;
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(sentenceFragment, "this$0");
        // The word and the audio path must be non-null here. The item view is checked just before
        // the fallback call, so a null view also throws before delayPlayFlexBody runs.
        Intrinsics.checkNotNullParameter(ldWord, "$curWord");
        Intrinsics.checkNotNullParameter(audioPath, "$audioPath");
        th.printStackTrace();
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        sentenceFragment.delayPlayFlexBody(view, ldWord, audioPath);
    }
}

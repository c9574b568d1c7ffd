/*
 * Deferred trigger that, when a value arrives, null-checks the stored fragment, item view, word
 * and audio path, then passes them to playWordPortions on the WordModelTestFragment.
 */
package app.lesson.ui;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.quavovia.kids.object.LdWord;

/**
 * 单词音频播放消费者类
 * 用于处理RxJava异步结果并播放单词相关的音频动画
 */
public final class WordAudioConsumer2 implements Consumer {
    public final WordModelTestFragment adapter;
    public final View itemView;
    public final LdWord word;
    public final String audioPath;

    public WordAudioConsumer2(WordModelTestFragment adapter, View itemView, LdWord word, String audioPath) {
        this.adapter = adapter;
        this.itemView = itemView;
        this.word = word;
        this.audioPath = audioPath;
    }

    /**
     * The emitted value is ignored; only the four values captured at construction are used.
     */
    @Override
    public final void accept(Object timestamp) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(itemView, "$itemView");
        Intrinsics.checkNotNullParameter(word, "$curWord");
        Intrinsics.checkNotNullParameter(audioPath, "$audioPath");
        adapter.playWordPortions(itemView, word, audioPath);
    }
}

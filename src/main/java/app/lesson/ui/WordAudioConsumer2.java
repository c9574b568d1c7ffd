package app.lesson.ui;

import android.view.View;

import com.quavovia.kids.object.LdWord;

/**
 * 单词音频播放消费者类
 * 用于处理RxJava异步结果并播放单词相关的音频动画
 */
public final class WordAudioConsumer2 implements f.c.o.b_2 {
    public final SentenceFragment adapter;
    public final View itemView;
    public final LdWord word;
    public final String audioPath;

    public WordAudioConsumer2(SentenceFragment adapter, View itemView, LdWord word, String audioPath) {
        this.adapter = adapter;
        this.itemView = itemView;
        this.word = word;
        this.audioPath = audioPath;
    }

    /**
     * The emitted value is ignored. Each emission plays the word's portions through the fragment,
     * using the captured view, word and audio path.
     */
    @Override
    public final void d(Object timestamp) {
        int initialIndex = SentenceFragment.INITIAL_INDEX;
        h.m.c.h_2.e(adapter, "this$0");
        h.m.c.h_2.e(itemView, "$itemView");
        h.m.c.h_2.e(word, "$curWord");
        h.m.c.h_2.e(audioPath, "$audioPath");
        adapter.playWordPortions(itemView, word, audioPath);
    }
}

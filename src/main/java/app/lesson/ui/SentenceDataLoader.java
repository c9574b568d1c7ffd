/*
 * Loads a sentence question on the calling thread. It fetches the progress record for wordId and
 * stores the sentence with the same id on the fragment. It then resolves the first three non-empty
 * ids in the record's options string into sentences, appends them to optionSentences, and returns
 * the progress record. Every database access goes through requireContext(), so the fragment must
 * stay attached for the whole call.
 */
package app.lesson.ui;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

import app.info.AutoDisposeHelper;
import com.quavovia.kids.db.LdDatabase;
import com.quavovia.kids.object.LdSentenceModel010;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 句子数据加载器
 * 负责从数据库加载句子相关的数据
 */
public final class SentenceDataLoader implements Callable {
    public final SentenceTestFragment fragment;
    /**
     * Single id used for both the progress lookup and the fragment's ldSentence lookup.
     */
    public final Long wordId;

    public SentenceDataLoader(SentenceTestFragment fragment, Long wordId) {
        this.fragment = fragment;
        this.wordId = wordId;
    }

    @Override
    public final Object call() {
        SentenceTestFragment fragment = this.fragment;
        Long wordId = this.wordId;
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        // 从数据库加载句子题目数据
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        LdDatabase database = LdDatabase.companion.getDatabase(context);
        LdSentenceModel010 progress = database.getProgressDao().findById(wordId);

        // 加载句子数据
        Context sentenceContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(sentenceContext, "requireContext()");
        LdDatabase sentenceDatabase = LdDatabase.companion.getDatabase(sentenceContext);
        fragment.ldSentence = sentenceDatabase.getVocabDao().findById(wordId);

        // 解析并加载选项句子
        List optionSentences = fragment.optionSentences;
        // Options are a semicolon-separated id list. For example, "4;9;;12;15" splits into five
        // parts, the empty one is dropped, and 4, 9 and 12 are kept.
        List<String> rawOptions = kotlin.text.StringsKt.split(progress.getOptions(), new String[]{";"}, false, 0);
        List<String> validOptions = new ArrayList<>();

        // 过滤空字符串选项
        for (Object option : rawOptions) {
            if (((String) option).length() > 0) {
                validOptions.add((String) option);
            }
        }

        // 取前3个选项并转换为句子对象
        List<String> limitedOptions = validOptions.subList(0, 3);
        // subList needs at least three non-empty ids or it throws IndexOutOfBoundsException, and
        // each kept id must parse as a long.
        List sentenceOptions = new ArrayList<>(AutoDisposeHelper.collectionSizeOrDefault(limitedOptions, 10));

        for (String optionId : limitedOptions) {
            Context optionContext = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(optionContext, "requireContext()");
            LdDatabase optionDatabase = LdDatabase.companion.getDatabase(optionContext);
            sentenceOptions.add(optionDatabase.getVocabDao().findById(Long.parseLong(optionId)));
        }

        // New options are appended, so any items already in optionSentences stay in front of them.
        optionSentences.addAll(sentenceOptions);
        return progress;
    }
}

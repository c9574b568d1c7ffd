/*
 * Loads a word-portion question for WordPortionFragment on the calling thread and returns the tag
 * record found for tagId. It fills the fragment's optionWords from the first three non-empty ids
 * in the tag's image options and sets the fragment's word from the tag's word id. It then fills
 * wordPortions either from the word's semicolon-separated portion ids or, when that string is
 * empty, with one placeholder portion holding the whole word. Every lookup calls requireContext(),
 * so the fragment must stay attached until the call returns.
 */
package app.lesson.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.content.Context;

import app.info.AutoDisposeHelper;
import app.util.AppHelpers;
import com.quavovia.kids.db.LdDatabase;
import com.quavovia.kids.object.LdWord;
import com.quavovia.kids.object.LdWordModel010;
import com.quavovia.kids.object.LdWordPortion;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

// ========================================================================
// 数据加载相关
// ========================================================================

/**
 * 单词数据加载类
 * 用于异步加载单词题目数据、选项单词和单词音素
 */
public final class WordDataLoader implements Callable {
    public final WordPortionFragment fragment;
    /**
     * Id of the tag record that drives every other lookup here.
     */
    public final Long tagId;

    public WordDataLoader(WordPortionFragment fragment, Long tagId) {
        this.fragment = fragment;
        this.tagId = tagId;
    }

    @Override
    public final Object call() {
        WordPortionFragment frag = fragment;
        Long id = tagId;
        Intrinsics.checkNotNullParameter(frag, "this$0");

        // 从数据库加载单词题目数据
        Context context = frag.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        LdDatabase database = LdDatabase.companion.getDatabase(context);
        LdWordModel010 tag = database.getTagDao().findById(id);

        // 解析并加载选项单词
        List<LdWord> optionsList = frag.optionWords;
        // For example, "7;;3;5;8" splits into five parts. Dropping the empty one leaves 7, 3, 5
        // and 8, and only the first three, 7, 3 and 5, become options.
        List<String> imageOptions = StringsKt.split(
            tag.getImageOptions(),
            new String[]{";"},
            false,
            0
        );

        // 过滤空字符串
        List<String> validOptions = new ArrayList<>();
        for (Object option : imageOptions) {
            if (((String) option).length() > 0) {
                validOptions.add((String) option);
            }
        }

        // 取前3个选项并转换为LdWord对象
        List<String> limitedOptions = validOptions.subList(0, 3);
        // Fewer than three non-empty ids makes subList throw IndexOutOfBoundsException. Each kept
        // id is passed, with the audio DAO and wordOptions, to AppHelpers.addByParsedId.
        ArrayList<LdWord> wordOptions = new ArrayList<>(AutoDisposeHelper.collectionSizeOrDefault(limitedOptions, 10));
        for (String imageOption : limitedOptions) {
            Context optionContext = frag.requireContext();
            Intrinsics.checkNotNullExpressionValue(optionContext, "requireContext()");
            LdDatabase db = LdDatabase.companion.getDatabase(optionContext);
            AppHelpers.addByParsedId(imageOption, db.getAudioDao(), wordOptions);
        }
        optionsList.addAll(wordOptions);

        // 加载主单词
        Context mainContext = frag.requireContext();
        Intrinsics.checkNotNullExpressionValue(mainContext, "requireContext()");
        LdDatabase mainDb = LdDatabase.companion.getDatabase(mainContext);
        LdWord word = mainDb.getAudioDao().findById(tag.getWordId());
        frag.word = word;
        // The null check comes after the assignment, so frag.word is already null when the
        // exception is thrown for a missing word.
        if (word == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ldWord");
            throw null;
        }

        // 加载单词音素
        if (word.getWordPortion().length() > 0) {
            // Portion ids are resolved one by one through the favorite DAO and appended after any
            // existing entries. Each non-empty id must parse as a long.
            List<LdWordPortion> portions = frag.wordPortions;
            LdWord currentWord = frag.word;
            if (currentWord == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ldWord");
                throw null;
            }
            List<String> portionIds = StringsKt.split(
                currentWord.getWordPortion(),
                new String[]{";"},
                false,
                0
            );

            // 过滤空字符串
            List<String> validPortions = new ArrayList<>();
            for (Object portion : portionIds) {
                if (((String) portion).length() > 0) {
                    validPortions.add((String) portion);
                }
            }

            // 转换为LdWordPortion对象
            List<LdWordPortion> wordPortions = new ArrayList<>(AutoDisposeHelper.collectionSizeOrDefault(validPortions, 10));
            for (String portionId : validPortions) {
                Context portionContext = frag.requireContext();
                Intrinsics.checkNotNullExpressionValue(portionContext, "requireContext()");
                LdDatabase portionDb = LdDatabase.companion.getDatabase(portionContext);
                wordPortions.add(portionDb.getFavoriteDao().findById(Long.parseLong(portionId)));
            }
            portions.addAll(wordPortions);
        } else {
            // 如果没有词素，使用整个单词
            List<LdWordPortion> portions = frag.wordPortions;
            LdWord currentWord = frag.word;
            if (currentWord == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ldWord");
                throw null;
            }
            // The fallback portion uses id -1 and the word's own text, with empty strings and 0
            // for the remaining fields, so a word without portion ids still yields one entry.
            portions.add(new LdWordPortion(
                -1L,
                currentWord.getWord(),
                "",
                "",
                "",
                "",
                0L
            ));
        }

        // The tag is returned, while all other results are written directly to the fragment's
        // lists and fields.
        return tag;
    }
}

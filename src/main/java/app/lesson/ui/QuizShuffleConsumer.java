/*
 * RxJava Consumer that starts a round of the word quiz when a TestModel arrives. It picks a target
 * word, loads its portions, starts the deer animation, shuffles the options, starts bubble
 * spawning with the target, and sets the player source.
 */
package app.lesson.ui;

import io.reactivex.functions.Consumer;
import com.quavovia.kids.object.LdWord;
import com.quavovia.kids.object.TestModel;

import java.util.Collections;

import app.lesson.base.PlayerHolder;
import kotlin.jvm.internal.Intrinsics;

public final class QuizShuffleConsumer implements Consumer {
    public final WordModelTestFragment fragment;

    public QuizShuffleConsumer(WordModelTestFragment wordModelTestFragment) {
        this.fragment = wordModelTestFragment;
    }

    @Override
    public final void accept(Object obj) {
        WordModelTestFragment fragment = this.fragment;
        TestModel it = (TestModel) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The target is drawn before the shuffle, so shuffling only reorders the options and
        // cannot change it. An empty optionWords makes random throw NoSuchElementException.
        LdWord word = kotlin.collections.CollectionsKt.random(fragment.optionWords, kotlin.random.Random.Default);
        fragment.loadWordPortions(word);
        fragment.startDeerAnimation();
        Collections.shuffle(fragment.optionWords);
        fragment.startBubbleSpawning(word);
        PlayerHolder playerHolder = fragment.playerHolder;
        // Without a PlayerHolder, the source is simply not set.
        if (playerHolder == null) {
            return;
        }
        playerHolder.setSource("0:0:7");
    }
}

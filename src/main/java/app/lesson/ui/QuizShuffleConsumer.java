package app.lesson.ui;

import com.quavovia.kids.object.LdWord;
import com.quavovia.kids.object.TestModel;

import java.util.Collections;

import app.lesson.base.PlayerHolder;
import h.m.c.h_2;

public final class QuizShuffleConsumer implements f.c.o.b_2 {
    public final WordModelTestFragment fragment;

    public QuizShuffleConsumer(WordModelTestFragment wordModelTestFragment) {
        this.fragment = wordModelTestFragment;
    }

    @Override
    public final void d(Object obj) {
        WordModelTestFragment fragment = this.fragment;
        TestModel it = (TestModel) obj;
        int i = WordModelTestFragment.INITIAL_INDEX;
        h_2.e(fragment, "this$0");
        // The word is picked from optionWords before the shuffle below, so the shuffle only
        // changes the display order.
        LdWord word = h.i.e_2.o(fragment.optionWords, h.n.c_2.n);
        fragment.loadWordPortions(word);
        fragment.startDeerAnimation();
        Collections.shuffle(fragment.optionWords);
        fragment.startBubbleSpawning(word);
        PlayerHolder playerHolder = fragment.playerHolder;
        // Without a player holder no source is set; the deer animation and bubbles have already
        // started.
        if (playerHolder == null) {
            return;
        }
        playerHolder.setSource("0:0:7");
    }
}

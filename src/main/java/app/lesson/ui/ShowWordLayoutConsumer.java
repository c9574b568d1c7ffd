package app.lesson.ui;

import android.view.View;

import app.audio.LessonAnimationsKt;
import app.audio.SoundPlayer;

import com.google.android.flexbox.FlexboxLayout;
import com.ideerkids.R;
import com.quavovia.kids.object.LdWord;

/**
 * On each emitted value, lays out ldWord in flex_body through playWordWithPortions and passes a
 * WordAnimationAction bound to the fragment.
 */
public final class ShowWordLayoutConsumer implements f.c.o.b_2
{

    @Override
    public final void d(Object obj)
    {
        WordTestFragment2 fragment = this.fragment;
        int initialIndex = WordTestFragment2.INITIAL_INDEX;
        h.m.c.h_2.e(fragment, "this$0");
        View flexRoot = fragment.getView();
        View flexBody;
        if (flexRoot == null)
            flexBody = null;
        else
            flexBody = flexRoot.findViewById(R.id.flex_body);
        // With no fragment view flexBody is null, and the cast to FlexboxLayout lets it through.
        h.m.c.h_2.d(flexBody, "flex_body");
        FlexboxLayout layout = (FlexboxLayout) flexBody;
        LdWord ldWord = fragment.ldWord;
        // ldWord, then player, must be set; either one missing stops with throw null before
        // anything is laid out.
        if (ldWord == null)
        {
            h.m.c.h_2.k("ldWord");
            throw null;
        }
        SoundPlayer player = fragment.player;
        if (player == null)
        {
            h.m.c.h_2.k("player");
            throw null;
        } else
        {
            LessonAnimationsKt.playWordWithPortions(layout, ldWord, player,
                new WordAnimationAction(fragment), fragment.audioController);
            return;
        }
    }

    public ShowWordLayoutConsumer(WordTestFragment2 fragment)
    {
        this.fragment = fragment;
    }

    public final WordTestFragment2 fragment;
}

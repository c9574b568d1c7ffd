/*
 * On each emission, plays the current word part by part in the fragment's flex_body layout. It
 * looks up the FlexboxLayout, checks that ldWord and the player are set, and calls
 * LessonAnimationsKt.playWordWithPortions. It passes a WordAnimationAction built for the fragment
 * and the fragment's audio controller.
 */
package app.lesson.ui;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.audio.LessonAnimationsKt;
import app.audio.SoundPlayer;

import com.google.android.flexbox.FlexboxLayout;
import com.ideerkids.R;
import com.quavovia.kids.object.LdWord;

public final class ShowWordLayoutConsumer implements io.reactivex.functions.Consumer
{

    @Override
    public final void accept(Object obj)
    {
        WordTestFragment2 fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // If the fragment's view is gone, flexBody stays null and the check below throws before
        // the cast to FlexboxLayout.
        View flexRoot = fragment.getView();
        View flexBody;
        if (flexRoot == null)
            flexBody = null;
        else
            flexBody = flexRoot.findViewById(R.id.flex_body);
        Intrinsics.checkNotNullExpressionValue(flexBody, "flex_body");
        FlexboxLayout layout = (FlexboxLayout) flexBody;
        LdWord ldWord = fragment.ldWord;
        // ldWord is checked before player, so when both are unset the exception names ldWord.
        if (ldWord == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("ldWord");
            throw null;
        }
        SoundPlayer player = fragment.player;
        if (player == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("player");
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

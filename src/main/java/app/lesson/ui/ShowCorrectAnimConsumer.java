/*
 * On each Long emission, plays the word animation for the word test fragment. It finds the
 * lav_word Lottie view and the flex_body container, checks that both players and the current word
 * are set, and hands them to LessonAnimationsKt.playWordAnimation. Alongside them it passes a
 * CorrectAnswerCallback built from the fragment and image file, plus the fragment's audio
 * controller.
 */
package app.lesson.ui;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.audio.LessonAnimationsKt;
import app.audio.SoundPlayer;

import com.airbnb.lottie.LottieAnimationView;
import com.ideerkids.R;
import com.quavovia.kids.object.LdWord;

public final class ShowCorrectAnimConsumer implements io.reactivex.functions.Consumer
{

    @Override
    public final void accept(Object obj)
    {
        WordTestFragment2 fragment = this.fragment;
        String imageFile = this.imageFile;
        Long value = (Long)obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(imageFile, "$imageFile");
        // If the fragment's view is gone, getView returns null and the lookup yields null. The
        // check on the next line then throws instead of animating a missing screen.
        View lavRoot = fragment.getView();
        View lavWord;
        if (lavRoot == null)
            lavWord = null;
        else
            lavWord = lavRoot.findViewById(R.id.lav_word);
        Intrinsics.checkNotNullExpressionValue(lavWord, "lav_word");
        LottieAnimationView lottieView = (LottieAnimationView) lavWord;
        View flexRoot = fragment.getView();
        View flexBody;
        if (flexRoot == null)
            flexBody = null;
        else
            flexBody = flexRoot.findViewById(R.id.flex_body);
        Intrinsics.checkNotNullExpressionValue(flexBody, "flex_body");
        SoundPlayer player = fragment.player;
        // player, exoAudioPlayer and ldWord are checked in this order, and each throws if unset,
        // so the first missing one is the one reported. The animation starts only once all three
        // exist.
        if (player == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        }
        SoundPlayer exoAudioPlayer = fragment.exoAudioPlayer;
        if (exoAudioPlayer == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("exoAudioPlayer");
            throw null;
        }
        LdWord ldWord = fragment.ldWord;
        if (ldWord == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("ldWord");
            throw null;
        } else
        {
            // imageFile is used only inside the CorrectAnswerCallback, which playWordAnimation
            // receives together with the views and players.
            LessonAnimationsKt.playWordAnimation(lottieView,
                flexBody, player, exoAudioPlayer, ldWord,
                new CorrectAnswerCallback(fragment, imageFile), fragment.audioController);
            return;
        }
    }

    public ShowCorrectAnimConsumer(WordTestFragment2 fragment, String imageFile)
    {
        this.fragment = fragment;
        this.imageFile = imageFile;
    }

    /**
     * Both fields are set once in the constructor and read on every emission.
     */
    public final WordTestFragment2 fragment;
    public final String imageFile;
}

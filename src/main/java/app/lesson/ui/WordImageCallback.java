/*
 * Rx consumer of a Long stream (the value is unused) that starts the word animation in a
 * WordModelFragment2. It finds the lav_word Lottie view and the flex_body container and checks
 * that both players and ldWord are set. It then calls LessonAnimationsKt.startWordAnimatedAction
 * with them, a LayoutFillAction for the stored image file and the fragment's disposables.
 */
package app.lesson.ui;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.ideerkids.R;
import com.quavovia.kids.object.LdWord;

import app.audio.LessonAnimationsKt;
import app.audio.SoundPlayer;

public final class WordImageCallback implements io.reactivex.functions.Consumer {
    public final WordModelFragment2 fragment;
    public final String imageFile;

    @Override
    public final void accept(Object obj) {
        WordModelFragment2 this$0 = fragment;
        String $imageFile = imageFile;
        Long it = (Long) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($imageFile, "$imageFile");

        // When the fragment's view is gone, getView() is null; the lookup yields null and
        // checkNotNullExpressionValue throws before the cast.
        View rootView = this$0.getView();
        View view1 = rootView == null ? null : rootView.findViewById(R.id.lav_word);
        Intrinsics.checkNotNullExpressionValue(view1, "lav_word");
        LottieAnimationView lottieView = (LottieAnimationView) view1;
        View rootView2 = this$0.getView();
        View view2 = rootView2 == null ? null : rootView2.findViewById(R.id.flex_body);
        Intrinsics.checkNotNullExpressionValue(view2, "flex_body");
        View view = view2;

        // The fields read are primaryPlayer and secondaryPlayer, but their exceptions report
        // "player" and "exoAudioPlayer".
        SoundPlayer soundPlayer = this$0.primaryPlayer;
        if (soundPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("player");
            throw null;
        }
        SoundPlayer soundPlayer2 = this$0.secondaryPlayer;

        if (soundPlayer2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exoAudioPlayer");
            throw null;
        }
        // ldWord is checked before the call, so a missing word throws here and the animation
        // helper never runs.
        LdWord ldWord = this$0.ldWord;
        if (ldWord == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ldWord");
            throw null;
        }
        // The word variant of the helper receives an LdWord instead of an LdSentence;
        // LayoutFillAction gets this fragment and the image file path.
        LessonAnimationsKt.startWordAnimatedAction(lottieView, view, soundPlayer, soundPlayer2, ldWord, new LayoutFillAction(this$0, $imageFile), this$0.disposables);
    }

    public WordImageCallback(WordModelFragment2 listenTestFragment, String imageFile) {
        super();
        fragment = listenTestFragment;
        this.imageFile = imageFile;
    }
}

package app.lesson.ui;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.ideerkids.R;
import com.quavovia.kids.object.LdWord;

import app.audio.LessonAnimationsKt;
import app.audio.SoundPlayer;

/**
 * Starts the word animation on lav_word and flex_body, with LayoutFillAction carrying the image
 * file. The Long argument is not used.
 */
public final class WordImageCallback implements f.c.o.b_2 {
    public final ListenTestFragment fragment;
    public final String imageFile;

    @Override
    public final void d(Object obj) {
        ListenTestFragment this$0 = fragment;
        String $imageFile = imageFile;
        Long it = (Long) obj;
        int defaultIndex = ListenTestFragment.DEFAULT_INDEX;
        h.m.c.h_2.e(this$0, "this$0");
        h.m.c.h_2.e($imageFile, "$imageFile");

        View rootView = this$0.getView();
        // If the fragment has no view, this lookup gives null and the check that follows fails.
        View view1 = rootView == null ? null : rootView.findViewById(R.id.lav_word);
        h.m.c.h_2.d(view1, "lav_word");
        LottieAnimationView lottieView = (LottieAnimationView) view1;
        View rootView2 = this$0.getView();
        View view2 = rootView2 == null ? null : rootView2.findViewById(R.id.flex_body);
        h.m.c.h_2.d(view2, "flex_body");
        View view = view2;

        SoundPlayer soundPlayer = this$0.primaryPlayer;
        // Both players and ldWord must be set before this runs; any null ends the call with an
        // exception.
        if (soundPlayer == null) {
            h.m.c.h_2.k("player");
            throw null;
        }
        SoundPlayer soundPlayer2 = this$0.secondaryPlayer;

        if (soundPlayer2 == null) {
            h.m.c.h_2.k("exoAudioPlayer");
            throw null;
        }
        LdWord ldWord = this$0.ldWord;
        if (ldWord == null) {
            h.m.c.h_2.k("ldWord");
            throw null;
        }
        LessonAnimationsKt.startWordAnimatedAction(lottieView, view, soundPlayer, soundPlayer2, ldWord, new LayoutFillAction(this$0, $imageFile), this$0.disposables);
    }

    public WordImageCallback(ListenTestFragment listenTestFragment, String imageFile) {
        super();
        fragment = listenTestFragment;
        this.imageFile = imageFile;
    }
}

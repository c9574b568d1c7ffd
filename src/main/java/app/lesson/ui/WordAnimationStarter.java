/*
 * On each emitted value it looks up the word animation view and the flex body in the fragment's
 * view. It passes them to LessonAnimationsKt.playWordAnimation with the fragment's two players,
 * word and audio controller, plus a WordBodyRenderer for the image file.
 */
package app.lesson.ui;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.ideerkids.R;
import com.quavovia.kids.object.LdWord;

import app.audio.LessonAnimationsKt;
import app.audio.SoundPlayer;

/**
 * A consumer that, on the emitted value, starts the word animation on the
 * fragment's word and body views with its players and word.
 */
public final class WordAnimationStarter implements io.reactivex.functions.Consumer {
    public final WordOptionsFragment owner;
    public final String              imageFile;

    public WordAnimationStarter(WordOptionsFragment owner, String imageFile) {
        this.owner     = owner;
        this.imageFile = imageFile;
    }

    @Override
    public void accept(Object object) {
        WordOptionsFragment owner = this.owner;
        Long res = (Long)object;

        // Both lookups yield null when the fragment has no view, and those nulls are passed on as
        // they are.
        View view = owner.getView();
        View lavView = view == null ? null : view.findViewById(R.id.lav_word);
        View bodyParent = owner.getView();
        View flexBody = bodyParent == null ? null : bodyParent.findViewById(R.id.flex_body);

        SoundPlayer player = owner.primaryPlayer;
        SoundPlayer exoPlayer = owner.secondaryPlayer;
        LdWord ldWord = owner.word;
        // A new renderer is made for each emission, bound to this fragment and image file.
        WordBodyRenderer wordRenderer = new WordBodyRenderer(owner, imageFile);

        LessonAnimationsKt.playWordAnimation((LottieAnimationView)lavView, flexBody, player, exoPlayer, ldWord, wordRenderer, owner.audioController);
    }
}

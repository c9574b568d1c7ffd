/*
 * On a timer tick, collects the word fragment's lav_word Lottie view, flex_body view, both sound
 * players, current word and dispose container. It hands them to
 * LessonAnimationsKt.onSuccessTestAnimation together with a ShowWordImageAction that holds the
 * fragment and the image file.
 */
package app.lesson.ui;

import android.view.View;

import app.audio.LessonAnimationsKt;
import app.audio.SoundPlayer;
import com.airbnb.lottie.LottieAnimationView;
import com.ideerkids.R;
import com.quavovia.kids.object.LdWord;

import io.reactivex.functions.Consumer;

public final class ShowWordAnimationConsumer implements Consumer<Long> {
    public final WordPortionFragment $owner;
    public final String $imageFile;

    public ShowWordAnimationConsumer(final WordPortionFragment wordTestFragment, final String imageFile) {
        this.$owner = wordTestFragment;
        this.$imageFile = imageFile;
    }

    @Override
    public final void accept(final Long n) {
        // getView returns null once the fragment has no view; both lookups then pass null views to
        // the animation helper.
        final View view = this.$owner.getView();
        final LottieAnimationView lavWord1 = (LottieAnimationView) ((view == null) ? null : view.findViewById(R.id.lav_word));
        final View view2 = this.$owner.getView();
        final View flex_body = view2 == null ? null : view2.findViewById(R.id.flex_body);
        final SoundPlayer player = this.$owner.player;
        final SoundPlayer exoAudioPlayer = this.$owner.exoAudioPlayer;
        final LdWord ldWord = this.$owner.word;
        LessonAnimationsKt.onSuccessTestAnimation(lavWord1, flex_body, player, exoAudioPlayer, ldWord, new ShowWordImageAction(this.$owner, this.$imageFile), this.$owner.dispose);
    }
}

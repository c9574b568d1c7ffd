/*
 * Handles taps on the word picture. When currentIndex is 0 and the picture is not animating, it
 * loads the Lottie animation from the given JSON and plays it. It also bumps currentIndex, plays
 * the audio, pulses tv_word and attaches a WordPicAnimationListener. Every other tap only replays
 * the audio through the shared player.
 */
package app.lesson.ui;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

import app.audio.SoundPlayer;

import com.airbnb.lottie.LottieAnimationView;
import com.ideerkids.R;

// Handles word picture tap - plays animation + audio
public final class WordPicClickListener2 implements View.OnClickListener {
    public final WordModelFragment fragment;
    public final String jsonString;
    public final String audioPath;

    public WordPicClickListener2(WordModelFragment fragment, String jsonString, String audioPath) {
        this.fragment = fragment;
        this.jsonString = jsonString;
        this.audioPath = audioPath;
    }

    @Override
    public final void onClick(View view) {
        WordModelFragment fragment = this.fragment;
        String jsonString = this.jsonString;
        String audioPath = this.audioPath;
        // Only exactly 0 can reach the animation path. The increment there turns 0 into 1, so
        // later taps only play sound unless something resets currentIndex.
        if (fragment.currentIndex != 0) {
            SoundPlayer soundPlayer = fragment.player;
            soundPlayer.assetFd = null;
            soundPlayer.path = audioPath;
            soundPlayer.play();
        } else {
            View view2 = fragment.getView();
            // While an animation is running it is not restarted, and only the sound is replayed.
            if (((LottieAnimationView) (view2 == null ? null : view2.findViewById(R.id.iv_word_pic))).isAnimating()) {
                SoundPlayer soundPlayer2 = fragment.player;
                soundPlayer2.assetFd = null;
                soundPlayer2.path = audioPath;
                soundPlayer2.play();
            } else {
                View view3 = fragment.getView();
                ((LottieAnimationView) (view3 == null ? null : view3.findViewById(R.id.iv_word_pic))).setFailureListener(ErrorPrintConsumer.INSTANCE);
                View view4 = fragment.getView();
                ((LottieAnimationView) (view4 == null ? null : view4.findViewById(R.id.iv_word_pic))).setAnimationFromJson(jsonString, null);
                View view5 = fragment.getView();
                ((LottieAnimationView) (view5 == null ? null : view5.findViewById(R.id.iv_word_pic))).playAnimation();
                fragment.currentIndex++;
                SoundPlayer soundPlayer3 = fragment.player;
                soundPlayer3.assetFd = null;
                soundPlayer3.path = audioPath;
                soundPlayer3.play();
                View view6 = fragment.getView();
                int wordId = R.id.tv_word;
                Object target = (view6 == null ? null : view6.findViewById(wordId));
                PropertyValuesHolder ofFloat = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.4f, 1.0f);
                PropertyValuesHolder ofFloat2 = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.4f, 1.0f);
                // The pulse goes from scale 1.0 to 1.4 at 150 ms and back to 1.0 at 300 ms.
                ObjectAnimator.ofPropertyValuesHolder(target, ofFloat, ofFloat2).setDuration(300L).start();
                View view7 = fragment.getView();
                LottieAnimationView picture = (LottieAnimationView) (view7 == null ? null : view7.findViewById(R.id.iv_word_pic));
                WordPicAnimationListener listener = new WordPicAnimationListener(fragment);
                // addAnimatorListener adds rather than replaces, so each pass through this branch
                // adds another WordPicAnimationListener to the picture.
                picture.addAnimatorListener(listener);
            }
        }
    }
}

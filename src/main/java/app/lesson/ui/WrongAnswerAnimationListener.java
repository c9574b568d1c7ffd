package app.lesson.ui;

import android.animation.AnimatorSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.ideerkids.R;
import com.quavovia.kids.object.LdWord;

import java.util.concurrent.TimeUnit;

import app.info.AutoDisposeHelper;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs once the deer's new clip is loaded after a bubble was tapped. A bubble of another word
 * than the one heard plays the deer's fail clip and the mismatch sound, then the deer runs on.
 * The heard word's bubble stops the bubbles, stops where it is, plays the match sound and hands
 * its word to PlayAudioConsumer3, which plays it with its animation and parts.
 */
public final class WrongAnswerAnimationListener implements LottieOnCompositionLoadedListener {
    public final WordModelTestFragment fragment;
    public final View rootView;
    public final LdWord curWord;
    public final LdWord randomWord;
    public final ImageView wordImage;
    public final FrameLayout frame;
    public final TextView wordText;
    public final String audioPath;
    public final String jsonFile;
    public final LottieAnimationView lottieView;
    public final String jsonAudioFile;
    public final String imageFile;

    public WrongAnswerAnimationListener(WordModelTestFragment fragment, View rootView,
            LdWord curWord, LdWord randomWord, ImageView wordImage,
            FrameLayout frame, TextView wordText, String audioPath, String jsonFile,
            LottieAnimationView lottieView, String jsonAudioFile, String imageFile) {
        this.fragment = fragment;
        this.rootView = rootView;
        this.curWord = curWord;
        this.randomWord = randomWord;
        this.wordImage = wordImage;
        this.frame = frame;
        this.wordText = wordText;
        this.audioPath = audioPath;
        this.jsonFile = jsonFile;
        this.lottieView = lottieView;
        this.jsonAudioFile = jsonAudioFile;
        this.imageFile = imageFile;
    }

    @Override
    public final void onCompositionLoaded(LottieComposition composition) {
        View view = fragment.getView();
        if (view == null) {
            return;
        }
        LottieAnimationView deerView = view.findViewById(R.id.lav_deer);
        deerView.removeAllLottieOnCompositionLoadedListener();
        deerView.removeAllAnimatorListeners();
        if (curWord.getWordId() != randomWord.getWordId()) {
            fragment.secondPage.setRawResource(R.raw.dismatch);
            deerView.addAnimatorListener(new DeerAnimationEndListener(fragment));
            deerView.playAnimation();
            return;
        }
        // The right bubble: no more bubbles this round, and this one stays where it is.
        if (fragment.intervalDisposable != null) {
            fragment.intervalDisposable.dispose();
        }
        if (!fragment.correctWords.contains(curWord)) {
            fragment.correctWords.add(curWord);
        }
        Object animSet = rootView.getTag(R.id.tag_anim_set);
        if (animSet instanceof AnimatorSet) {
            ((AnimatorSet) animSet).pause();
        }
        rootView.setOnClickListener(null);
        fragment.secondPage.setRawResource(R.raw.match);
        AutoDisposeHelper.addTo(Observable.timer(300L, TimeUnit.MILLISECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeerAnimationConsumer(fragment)),
                fragment.dispose);
        AutoDisposeHelper.addTo(Observable.timer(500L, TimeUnit.MILLISECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PlayAudioConsumer3(fragment, audioPath, jsonFile, lottieView, jsonAudioFile, rootView, curWord, imageFile)),
                fragment.dispose);
    }
}

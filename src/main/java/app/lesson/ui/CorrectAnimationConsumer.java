/*
 * Runs the reveal sequence after an answer, but only once the shared showFinished flag is true. It
 * slides every option view below the root, hides each word picture in the flex body, then fades in
 * the Lottie word view and centers the title on it. One second later, on an io timer, it hands off
 * to SentenceAudioConsumer on the main thread with the same owner and audio path. That
 * subscription is tied to the owner's audioController through AutoDisposeHelper.bind.
 */
package app.lesson.ui;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.flexbox.FlexboxLayout;
import com.ideerkids.R;

import app.audio.LessonAnimationsKt;
import app.info.AutoDisposeHelper;
import app.util.AppHelpers;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Ref;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

public final class CorrectAnimationConsumer implements Consumer {
    /**
     * Shared mutable flag read at accept time, not at construction; while it is false the whole
     * call does nothing.
     */
    public final Ref.BooleanRef showFinished;
    public final CorrectTestFragment owner;
    public final TextView tvWord;
    public final String audioPath;

    @Override
    public final void accept(Object value) {
        if (this.showFinished.element) {
            View view = this.owner.getView();
            View lavWord = null;
            View rootParent;
            if (view == null) {
                rootParent = null;
            } else {
                rootParent = view.findViewById(R.id.root_parent);
            }
            // The iterator is built from the root and the owner's optionViews, each passed with
            // its name; the loop below uses rootParent for its window location and height.
            Iterator iterator = AppHelpers.getListIterator(rootParent, "rootParent",
                    this.owner.optionViews, "optionViews");
            // slide every option view below the bottom edge of the root
            while (iterator.hasNext()) {
                View optionView = (View) iterator.next();
                int[] optionLocation = new int[2];
                optionView.getLocationInWindow(optionLocation);
                int[] rootLocation = new int[2];
                rootParent.getLocationInWindow(rootLocation);
                ViewPropertyAnimator animator = optionView.animate();
                int rootTop = rootLocation[1];
                // Distance is root height + root top − option top. An option at window y 900, in a
                // root at y 100 with height 1600, moves down 1600 + 100 − 900 = 800 px. Its top
                // then sits at the root's bottom edge (1700), reached over 200 ms.
                AppHelpers.translateYBy(animator, rootParent.getHeight() + rootTop - optionLocation[1], 200L);
            }

            View flexRoot = this.owner.getView();
            int childCount = ((FlexboxLayout) (flexRoot == null ? null : flexRoot.findViewById(R.id.flex_body)))
                    .getChildCount();
            // Each flex body child is expected to hold an iv_word_pic image; INVISIBLE keeps its
            // space, so the layout does not shift.
            for (int i = 0; i < childCount; i++) {
                View childRoot = this.owner.getView();
                ((ImageView) ((FlexboxLayout) (childRoot == null ? null : childRoot.findViewById(R.id.flex_body)))
                        .getChildAt(i).findViewById(R.id.iv_word_pic)).setVisibility(View.INVISIBLE);
            }

            View alphaRoot = this.owner.getView();
            ((LottieAnimationView) (alphaRoot == null ? null : alphaRoot.findViewById(R.id.lav_word))).setAlpha(0.0F);
            View visibleRoot = this.owner.getView();
            ((LottieAnimationView) (visibleRoot == null ? null : visibleRoot.findViewById(R.id.lav_word))).setVisibility(View.VISIBLE);
            View fadeRoot = this.owner.getView();
            // Fades to full alpha over 200 ms after a 300 ms delay, so it begins after the 200 ms
            // option slide has ended.
            AppHelpers.fadeAnimation((LottieAnimationView) (fadeRoot == null ? null : fadeRoot.findViewById(R.id.lav_word)),
                    1.0F, 200L).setStartDelay(300L).start();
            View parentRoot = this.owner.getView();
            View rootParent2;
            if (parentRoot == null) {
                rootParent2 = null;
            } else {
                rootParent2 = parentRoot.findViewById(R.id.root_parent);
            }
            View bodyRoot = this.owner.getView();
            View flexBody;
            if (bodyRoot == null) {
                flexBody = null;
            } else {
                flexBody = bodyRoot.findViewById(R.id.flex_body);
            }
            View wordRoot = this.owner.getView();
            if (wordRoot != null) {
                lavWord = wordRoot.findViewById(R.id.lav_word);
            }
            // Gets the root, the title TextView, the flex body and the word view; lavWord stays
            // null if the owner has no view.
            LessonAnimationsKt.centerTitleOnWord(rootParent2, this.tvWord, flexBody, lavWord);
            // Emits once after 1000 ms on the io scheduler, and observeOn moves the emission to
            // the main thread before SentenceAudioConsumer runs; errors go to ON_ERROR_MISSING.
            Disposable disposable = Observable.timer(1000L, TimeUnit.MILLISECONDS, Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SentenceAudioConsumer(this.owner, this.audioPath),
                            Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            // Registers the pending timer with the owner's audioController so it is handled
            // together with the owner's other audio work.
            AutoDisposeHelper.bind(disposable, this.owner.audioController);
        }
    }

    public CorrectAnimationConsumer(Ref.BooleanRef showFinished, CorrectTestFragment owner, TextView tvWord, String audioPath) {
        this.showFinished = showFinished;
        this.owner = owner;
        this.tvWord = tvWord;
        this.audioPath = audioPath;
    }
}

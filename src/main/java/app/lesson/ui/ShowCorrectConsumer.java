/*
 * Handles a timer tick that reveals the correct answer in a sentence test, guarded by a shared
 * boolean flag. When the flag is set, it slides all option views out below the root container and
 * hides the picture in every word cell of the flex body. It then fades in the word's Lottie view
 * and centres the title on the word. After one more second it runs AudioAnimationStarter with the
 * audio path. The disposable for that follow-up timer is added to the fragment's disposables.
 */
package app.lesson.ui;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import io.reactivex.functions.Consumer;

import app.audio.LessonAnimationsKt;
import app.info.AutoDisposeHelper;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import app.util.AppHelpers;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.flexbox.FlexboxLayout;
import com.ideerkids.R;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

public final class ShowCorrectConsumer implements Consumer {
    public final Ref.BooleanRef isShowFinish;
    public final SentenceTestFragment5 fragment;
    public final TextView tvWord;
    public final String audioPath;

    @Override
    public final void accept(Object value) {
        // isShowFinish is a Ref.BooleanRef shared with the code that created this consumer, so a
        // change made to it after construction is seen on the next tick.
        Ref.BooleanRef isShowFinish = this.isShowFinish;
        SentenceTestFragment5 fragment = this.fragment;
        TextView tvWord = this.tvWord;
        String audioPath = this.audioPath;
        Long time = (Long) value;
        Intrinsics.checkNotNullParameter(isShowFinish, "$isShowFinish");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(audioPath, "$audioPath");
        // When isShowFinish.element is false the tick does nothing. All later work depends on that flag.
        if (isShowFinish.element) {
            View rootView = fragment.getView();
            View rootParent = null;
            View rootParentView;
            if (rootView == null) {
                rootParentView = null;
            } else {
                rootParentView = rootView.findViewById(R.id.root_parent);
            }
            // This check throws if the fragment has no view or no root_parent, so the steps below
            // assume the layout is present.
            Intrinsics.checkNotNullExpressionValue(rootParentView, "root_parent");
            // Slide every option view down below the bottom of the root view.
            Iterator iterator = AppHelpers.getListIterator(rootParentView, "rootParent", fragment.optionViews, "optionViews");
            while (iterator.hasNext()) {
                View optionView = (View) iterator.next();
                int[] optionLocation = new int[2];
                // Both positions are window coordinates, so their difference does not depend on
                // nesting: a root top of 100, height 800 and option top 600 give 800 + 100 - 600 =
                // 300 px, moving the option's top to the root's bottom edge.
                optionView.getLocationInWindow(optionLocation);
                int[] parentLocation = new int[2];
                rootParentView.getLocationInWindow(parentLocation);
                ViewPropertyAnimator animator = optionView.animate();
                int parentTop = parentLocation[1];
                AppHelpers.animateTranslationYBy(animator, rootParentView.getHeight() + parentTop - optionLocation[1], 200L);
            }
            View flexParent = fragment.getView();
            int childCount = ((FlexboxLayout) (flexParent == null ? null : flexParent.findViewById(R.id.flex_body))).getChildCount();
            // The childCount > 0 guard keeps the loop from calling getChildAt(0) on an empty flex
            // body; with 3 children it hides the pictures in cells 0, 1 and 2.
            if (childCount > 0) {
                int index = 0;
                while (true) {
                    int nextIndex = index + 1;
                    View childView = fragment.getView();
                    ((ImageView) ((FlexboxLayout) (childView == null ? null : childView.findViewById(R.id.flex_body))).getChildAt(index).findViewById(R.id.iv_word_pic)).setVisibility(View.INVISIBLE);
                    if (nextIndex >= childCount) {
                        break;
                    }
                    index = nextIndex;
                }
            }
            // Alpha is set to 0 before the view is made visible, so it does not appear at full
            // opacity before the fade starts.
            View lavView = fragment.getView();
            ((LottieAnimationView) (lavView == null ? null : lavView.findViewById(R.id.lav_word))).setAlpha(0.0F);
            View lavVisibleView = fragment.getView();
            ((LottieAnimationView) (lavVisibleView == null ? null : lavVisibleView.findViewById(R.id.lav_word))).setVisibility(View.VISIBLE);
            View fadeView = fragment.getView();
            // The 200 ms fade to alpha 1 starts after a 300 ms delay, which gives the 200 ms
            // option slide time to finish first.
            AppHelpers.fadeAnimation((LottieAnimationView) (fadeView == null ? null : fadeView.findViewById(R.id.lav_word)), 1.0F, 200L).setStartDelay(300L).start();
            View rootView2 = fragment.getView();
            View rootParentView2;
            if (rootView2 == null) {
                rootParentView2 = null;
            } else {
                rootParentView2 = rootView2.findViewById(R.id.root_parent);
            }
            Intrinsics.checkNotNullExpressionValue(rootParentView2, "root_parent");
            Intrinsics.checkNotNullExpressionValue(tvWord, "tvWord");
            View flexView = fragment.getView();
            View flexBodyView;
            if (flexView == null) {
                flexBodyView = null;
            } else {
                flexBodyView = flexView.findViewById(R.id.flex_body);
            }
            Intrinsics.checkNotNullExpressionValue(flexBodyView, "flex_body");
            View lavWordView = fragment.getView();
            if (lavWordView != null) {
                rootParent = lavWordView.findViewById(R.id.lav_word);
            }
            Intrinsics.checkNotNullExpressionValue(rootParent, "lav_word");
            // centerTitleOnWord receives the root, the word text, the flex body and the Lottie
            // view, each checked for null just above; rootParent is reused here to hold the
            // lav_word view.
            LessonAnimationsKt.centerTitleOnWord(rootParentView2, tvWord, flexBodyView, rootParent);
            // The one-second timer waits on the io scheduler and delivers on the main thread,
            // where AudioAnimationStarter receives the fragment and the audio path; errors are not
            // handled in this chain.
            Disposable disposable = Observable.timer(1000L, TimeUnit.MILLISECONDS, Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AudioAnimationStarter(fragment, audioPath), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            Intrinsics.checkNotNullExpressionValue(disposable, "timer(\n                                                1000L,\n                                                TimeUnit.MILLISECONDS,\n                                                Schedulers.io()\n                                            )\n                                                .observeOn(AndroidSchedulers.mainThread())\n                                                .subscribe {\n\n                                                    LdTestModelHelper.showCorrectLavAnimation(\n                                                        lav_word,\n                                                        flex_body,\n                                                        player,\n                                                        exoAudioPlayer,\n                                                        ldSentence,\n                                                        {\n                                                            LdTestModelHelper.playAudioWithScaleTitle(\n                                                                player,\n                                                                audioPath,\n                                                                flex_body\n                                                            )\n                                                            player.setCompletionListener {\n                                                                ldTestResultInterface?.onShowNext()\n                                                            }\n                                                        },\n                                                        dispose\n                                                    )\n                                                }");
            // Adding the disposable to fragment.disposables is what makes the pending timer
            // cancellable through that collection.
            AutoDisposeHelper.addDisposable(disposable, fragment.disposables);
        }
    }

    public ShowCorrectConsumer(Ref.BooleanRef isShowFinish, SentenceTestFragment5 fragment, TextView tvWord, String audioPath) {
        this.isShowFinish = isShowFinish;
        this.fragment = fragment;
        this.tvWord = tvWord;
        this.audioPath = audioPath;
    }
}

/*
 * When a Long emission arrives while the shared isShowFinish flag is true, runs the
 * end-of-question sequence for the test fragment. It slides every option view below root_parent,
 * hides the picture in every flex_body child, fades lav_word in, and centers the title over the
 * word. Finally it schedules a one-second timer whose tick runs SentenceBodyAudioCallback with the
 * audio path on the main thread. That timer is added to the fragment's disposables.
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
import app.util.AppHelpers;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.flexbox.FlexboxLayout;
import com.ideerkids.R;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

public final class ShowFinishAnimConsumer implements Consumer
{
    /**
     * This is a shared mutable flag, so whoever holds the same Ref can turn the sequence on or off
     * after construction. Its value is read at each emission.
     */
    public final Ref.BooleanRef isShowFinish;
    public final TestFragment fragment;
    public final TextView tvWord;
    public final String audioPath;

    @Override
    public final void accept(Object o)
    {
        Ref.BooleanRef isShowFinish = this.isShowFinish;
        TestFragment fragment = this.fragment;
        TextView tvWord = this.tvWord;
        String audioPath = this.audioPath;
        Long value = (Long) o;
        Intrinsics.checkNotNullParameter(isShowFinish, "$isShowFinish");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(audioPath, "$audioPath");
        // When the flag is false, the emission is ignored entirely: nothing is animated and no
        // timer is scheduled.
        if (isShowFinish.element)
        {
            View fragmentView = fragment.getView();
            View lavWord = null;
            View rootParentView;
            // Every lookup in this method repeats getView and findViewById. If the fragment's view
            // is gone, the resulting null either fails a check or throws when a cast result is
            // used.
            if (fragmentView == null)
            {
                rootParentView = null;
            }
            else
            {
                rootParentView = fragmentView.findViewById(R.id.root_parent);
            }
            Intrinsics.checkNotNullExpressionValue(rootParentView, "root_parent");
            // Slide every option view down below the bottom of the root layout
            Iterator optionIterator = AppHelpers.getListIterator(rootParentView, "rootParent", fragment.textViews, "optionViews");
            while (optionIterator.hasNext())
            {
                View optionView = (View) optionIterator.next();
                int[] location = new int[2];
                optionView.getLocationInWindow(location);
                int[] rootLocation = new int[2];
                rootParentView.getLocationInWindow(rootLocation);
                ViewPropertyAnimator animator = optionView.animate();
                // The slide distance is rootTop + rootHeight - optionTop in window coordinates,
                // which moves the option's top edge to the root's bottom edge. For example, with
                // the root at y=100 and 800 tall and an option at y=600, the option moves by
                // 800+100-600 = 300 px.
                int i = rootLocation[1];
                AppHelpers.animateTranslationYBy(animator, rootParentView.getHeight() + i - location[1], 200L);
            }
            View flexParent = fragment.getView();
            // The child count is read once, so children added while the loop runs are not hidden.
            int childCount = ((FlexboxLayout) (flexParent == null ? null : flexParent.findViewById(R.id.flex_body))).getChildCount();
            // The guard keeps the loop from calling getChildAt(0) on an empty layout. With 3
            // children, i takes the values 0, 1 and 2, and the loop stops when next reaches 3.
            if (childCount > 0)
            {
                int i = 0;
                while (true)
                {
                    int next = i + 1;
                    // Every child must contain an iv_word_pic view, or the setVisibility call
                    // throws. INVISIBLE keeps each picture's space, so the flex layout does not
                    // reflow.
                    View childView = fragment.getView();
                    ((ImageView) ((FlexboxLayout) (childView == null ? null : childView.findViewById(R.id.flex_body))).getChildAt(i).findViewById(R.id.iv_word_pic)).setVisibility(View.INVISIBLE);
                    if (next >= childCount) {
                        break;
                    }
                    i = next;
                }
            }
            // Alpha is set to 0 before the view is made visible, so lav_word does not appear at
            // full opacity before its fade.
            View lavView = fragment.getView();
            ((LottieAnimationView) (lavView == null ? null : lavView.findViewById(R.id.lav_word))).setAlpha(0.0F);
            View lavView2 = fragment.getView();
            ((LottieAnimationView) (lavView2 == null ? null : lavView2.findViewById(R.id.lav_word))).setVisibility(View.VISIBLE);
            View lavView3 = fragment.getView();
            // The 300 ms start delay is longer than the 200 ms passed to the option slides, so the
            // fade begins after those slides have had time to finish.
            AppHelpers.fadeAnimation((LottieAnimationView) (lavView3 == null ? null : lavView3.findViewById(R.id.lav_word)), 1.0F, 200L).setStartDelay(300L).start();
            View rootView2 = fragment.getView();
            View rootParent2;
            if (rootView2 == null)
            {
                rootParent2 = null;
            }
            else
            {
                rootParent2 = rootView2.findViewById(R.id.root_parent);
            }
            Intrinsics.checkNotNullExpressionValue(rootParent2, "root_parent");
            // tvWord is only checked here, just before centerTitleOnWord uses it, so a null title
            // view throws at this point and not at construction.
            Intrinsics.checkNotNullExpressionValue(tvWord, "tvWord");
            View flexRoot = fragment.getView();
            View flexBody;
            if (flexRoot == null)
            {
                flexBody = null;
            }
            else
            {
                flexBody = flexRoot.findViewById(R.id.flex_body);
            }
            Intrinsics.checkNotNullExpressionValue(flexBody, "flex_body");
            // lavWord stays null from its declaration when getView returns null, and the check
            // below then throws.
            View lavRoot = fragment.getView();
            if (lavRoot != null)
            {
                lavWord = lavRoot.findViewById(R.id.lav_word);
            }
            Intrinsics.checkNotNullExpressionValue(lavWord, "lav_word");
            LessonAnimationsKt.centerTitleOnWord(rootParent2, tvWord, flexBody, lavWord);
            // The 1000 ms timer runs on the io scheduler, and its tick is moved to the main
            // thread, where the callback can touch views. Errors go to Functions.ON_ERROR_MISSING,
            // which passes them to RxJavaPlugins as OnErrorNotImplementedException.
            Disposable disposable = Observable.timer(1000L, TimeUnit.MILLISECONDS, Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SentenceBodyAudioCallback(fragment, audioPath), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            Intrinsics.checkNotNullExpressionValue(disposable,
                    "timer(\n                                                1000L,\n                                                TimeUnit.MILLISECONDS,\n                                                Schedulers.io()\n                                            )\n                                                .observeOn(AndroidSchedulers.mainThread())\n                                                .subscribe {\n\n                                                    LdTestModelHelper.showCorrectLavAnimation(\n                                                        lav_word,\n                                                        flex_body,\n                                                        player,\n                                                        exoAudioPlayer,\n                                                        ldSentence,\n                                                        {\n                                                            LdTestModelHelper.playAudioWithScaleTitle(\n                                                                player,\n                                                                audioPath,\n                                                                flex_body\n                                                            )\n                                                            player.setCompletionListener {\n                                                                ldTestResultInterface?.onShowNext()\n                                                            }\n                                                        },\n                                                        dispose\n                                                    )\n                                                }");
            // Adding the timer to fragment.disposables lets the fragment cancel the pending tick,
            // so the callback does not fire after those disposables are disposed.
            AutoDisposeHelper.addTo(disposable, fragment.disposables);
        }
    }

    public ShowFinishAnimConsumer(Ref.BooleanRef isShowFinish, TestFragment fragment, TextView tvWord, String audioPath)
    {
        this.isShowFinish = isShowFinish;
        this.fragment = fragment;
        this.tvWord = tvWord;
        this.audioPath = audioPath;
    }
}

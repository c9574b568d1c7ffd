/*
 * On a timer tick, this checks whether all option views in emptyViews are disabled. Over 300 ms it
 * fades the word text colour from colorAccent to primary_black and animates its left padding to 0
 * through HintPaddingUpdater. A second 300 ms timer on the io scheduler delivers on the main
 * thread to CorrectAnimationConsumer3. That consumer receives the all-disabled flag, the fragment,
 * the text view and the audio path. The timer's Disposable is handed to the fragment's dispose
 * container with AutoDisposeHelper.addTo.
 */
package app.lesson.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import io.reactivex.functions.Consumer;

import com.ideerkids.R;
import com.quavovia.kids.LingoSkillApplication;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import app.info.AutoDisposeHelper;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import app.util.AppHelpers;

public final class OptionFadeConsumer implements Consumer {
    public final String audioPath;
    /**
     * These are the option views whose enabled state decides whether the finish step may run.
     */
    public final ArrayList emptyViews;
    public final SentenceTestFragment2 owner;
    /**
     * Must be non-null. It is not checked, and getPaddingLeft() below dereferences it.
     */
    public final TextView wordText;

    public OptionFadeConsumer(ArrayList arrayList, TextView textView, SentenceTestFragment2 sentenceTestFragment2, String str) {
        this.emptyViews = arrayList;
        this.wordText = textView;
        this.owner = sentenceTestFragment2;
        this.audioPath = str;
    }

    @Override
    public final void accept(Object obj) {
        ArrayList arrayList = this.emptyViews;
        TextView textView = this.wordText;
        SentenceTestFragment2 sentenceTestFragment2 = this.owner;
        String str = this.audioPath;
        Long tick = (Long) obj;
        Intrinsics.checkNotNullParameter(arrayList, "$emptyViews");
        Intrinsics.checkNotNullParameter(sentenceTestFragment2, "this$0");
        Intrinsics.checkNotNullParameter(str, "$audioPath");
        // stays true only while every option view is disabled
        Ref.BooleanRef showFinish = new Ref.BooleanRef();
        // The flag is passed to CorrectAnimationConsumer3 as the box object itself, not as a
        // copied boolean.
        showFinish.element = true;
        // Example: with three views and one still enabled, the loop sets the flag false. With an
        // empty list the loop body never runs and the flag stays true.
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            if (((View) it.next()).isEnabled()) {
                showFinish.element = false;
            }
        }
        int[] iArr = new int[2];
        LingoSkillApplication lingoSkillApplication = LingoSkillApplication.nullInstance;
        // Both colours come from the application context's resources. Passing a null theme
        // resolves colorAccent without any activity theme.
        Resources resources = AppHelpers.getResources(LingoSkillApplication.instance2, "LingoSkillApplication.applicationContext().resources");
        iArr[0] = resources.getColor(R.color.colorAccent, null);
        // primary_black is read through AppHelpers.getColorFromResources with the same resource
        // label string and a null theme.
        iArr[1] = AppHelpers.getColorFromResources(LingoSkillApplication.instance2, "LingoSkillApplication.applicationContext().resources", R.color.primary_black, null);
        // ofArgb interpolates each ARGB channel, so the colour passes through blended values. The
        // property name "textColor" makes the animator call the view's setTextColor with each
        // value.
        ObjectAnimator.ofArgb(textView, "textColor", iArr).setDuration(300L).start();
        // Starts from the current left padding, for example 40 px down to 0 over 300 ms.
        // HintPaddingUpdater receives each update.
        ValueAnimator ofInt = ValueAnimator.ofInt(textView.getPaddingLeft(), 0);
        ofInt.addUpdateListener(new HintPaddingUpdater(textView));
        ofInt.setDuration(300L);
        ofInt.start();
        // The 300 ms delay equals the animator durations, so the callback runs about when the
        // colour and padding animations end. Errors go to Functions.ON_ERROR_MISSING, which in
        // RxJava 2 reports them through RxJavaPlugins as OnErrorNotImplementedException.
        Disposable disposable = Observable.timer(300L, TimeUnit.MILLISECONDS, Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CorrectAnimationConsumer3(showFinish, sentenceTestFragment2, textView, str), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        // The long string is only the NullPointerException message used if subscribe returned
        // null.
        Intrinsics.checkNotNullExpressionValue(disposable, "timer(300L, TimeUnit.MILLISECONDS, Schedulers.io())\n                                    .observeOn(AndroidSchedulers.mainThread())\n                                    .subscribe {\n                                        if (isShowFinish) {\n                                            LdTestModelHelper.setOptionViewHideWhenCorrect(\n                                                root_parent,\n                                                lavOptions\n                                            )\n\n                                            for (i in 0 until flex_body.childCount) {\n                                                val itemView = flex_body.getChildAt(i)\n                                                val ivWordPic =\n                                                    itemView.findViewById<ImageView>(R.id.iv_word_pic)\n                                                ivWordPic.visibility = View.INVISIBLE\n                                            }\n\n                                            lav_word.alpha = 0F\n                                            lav_word.visibility = View.VISIBLE\n\n                                            lav_word.animate()\n                                                .alpha(1.0F)\n                                                .setDuration(200L)\n                                                .setStartDelay(300L)\n                                                .start()\n\n                                            LdTestModelHelper.moveToCorrectPos3(\n                                                root_parent,\n                                                tvWord,\n                                                flex_body,\n                                                lav_word\n                                            )\n\n                                            Observable.timer(\n                                                1000L,\n                                                TimeUnit.MILLISECONDS,\n                                                Schedulers.io()\n                                            )\n                                                .observeOn(AndroidSchedulers.mainThread())\n                                                .subscribe {\n\n                                                    LdTestModelHelper.showCorrectLavAnimation(\n                                                        lav_word,\n                                                        flex_body,\n                                                        player,\n                                                        exoAudioPlayer,\n                                                        ldSentence,\n                                                        {\n                                                            LdTestModelHelper.playAudioWithScaleTitle(\n                                                                player,\n                                                                audioPath,\n                                                                flex_body\n                                                            )\n                                                            player.setCompletionListener {\n                                                                ldTestResultInterface?.onShowNext()\n                                                            }\n                                                        },\n                                                        dispose\n                                                    )\n                                                }.addTo(dispose)\n                                        }\n                                    }");
        AutoDisposeHelper.addTo(disposable, sentenceTestFragment2.dispose);
    }
}

/*
 * Runs when a timer tick arrives after an option is placed. It checks whether every blank in the
 * sentence is filled, animates the given text view's colour and left padding over 300 ms, and
 * then, 300 ms later, hands control to ShowCorrectConsumer. The enabled states of the views in
 * emptyViews at that moment decide the result. The result is kept in a BooleanRef, so the delayed
 * consumer gets the value worked out here. The timer subscription goes to the fragment's dispose
 * container through AutoDisposeHelper.addTo.
 */
package app.lesson.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.ideerkids.R;
import com.quavovia.kids.LingoSkillApplication;

import app.info.AutoDisposeHelper;
import app.util.AppHelpers;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.functions.Functions;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public final class ClearOptionsConsumer implements Consumer {
  /**
   * Path of the audio clip; it is not used here and is only forwarded to the delayed consumer.
   */
  public final String audioPath;

  /**
   * Text view whose text colour and left padding are animated.
   */
  public final TextView textView;

  /**
   * Blank slots of the sentence; if any one of them is still enabled, the sentence counts as
   * incomplete. The list is raw and is cast to ArrayList<View> in the loop, so an element that is
   * not a View throws ClassCastException.
   */
  public final ArrayList emptyViews;

  /**
   * Owning fragment; it supplies the dispose container and is forwarded to the delayed consumer.
   */
  public final SentenceTestFragment5 fragment;

  public ClearOptionsConsumer(ArrayList emptyViews, TextView textView,
      SentenceTestFragment5 fragment, String audioPath) {
    this.emptyViews = emptyViews;
    this.textView = textView;
    this.fragment = fragment;
    this.audioPath = audioPath;
  }

  /**
   * p0 is the timer's Long tick and is only cast, never read. The three null checks throw before
   * any animation starts if a captured value is null.
   */
  @Override public final void accept(Object p0) {
    ArrayList emptyViews = this.emptyViews;
    TextView textView = this.textView;
    SentenceTestFragment5 this$0 = this.fragment;
    String audioPath = this.audioPath;
    Long aLong = (Long) p0;
    int i = SentenceTestFragment5.INITIAL_INDEX;
    Intrinsics.checkNotNullParameter(emptyViews, "$emptyViews");
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Intrinsics.checkNotNullParameter(audioPath, "$audioPath");
    // Starts true and is cleared by any enabled blank. For example, with three blanks where one is
    // still enabled, it ends false and ShowCorrectConsumer receives false.
    BooleanRef isShowFinish = new BooleanRef();
                                    isShowFinish.element = true;

                                    // The loop does not stop early; this does not change the
                                    // result, because the loop only ever writes false.
                                    for (View view : (ArrayList<View>) emptyViews) {
                                      if (view.isEnabled()) {
                                        isShowFinish.element = false;
                                      }
                                    }

                                    // Two colour stops: the animation runs from colorAccent to
                                    // primary_black.
                                    int[] colors = new int[2];
                                    LingoSkillApplication sInstance = LingoSkillApplication.nullInstance;
                                    Resources resources = AppHelpers.getResources(
                                        LingoSkillApplication.appContext,
                                        "LingoSkillApplication.applicationContext().resources"
                                    );
                                    colors[0] = resources.getColor(R.color.colorAccent, null);
                                    colors[1] = AppHelpers.getResourceColor(
                                        LingoSkillApplication.appContext,
                                        "LingoSkillApplication.applicationContext().resources",
                                        R.color.primary_black, null
                                    );
                                    // ofArgb interpolates each ARGB channel, so the frames in
                                    // between blend the two colours instead of jumping from one to
                                    // the other.
                                    ObjectAnimator.ofArgb(textView, "textColor", colors).setDuration(300).start();
                                    // Left padding goes from its current value (for example 24 px)
                                    // down to 0 over the same 300 ms. PaddingAnimatorListener
                                    // applies each frame's value to textView.
                                    ValueAnimator paddingAnimator = ValueAnimator.ofInt(
                                        textView.getPaddingLeft(), 0
                                    );
                                    paddingAnimator.addUpdateListener(new PaddingAnimatorListener(textView));
                                    paddingAnimator.setDuration(300);
                                    paddingAnimator.start();
                                    // The 300 ms wait on the io scheduler matches the length of
                                    // both animations. observeOn then moves delivery to the main
                                    // thread, so ShowCorrectConsumer can touch views.
                                    Disposable disposable = Observable.timer
                        (
                        300,
                        TimeUnit.MILLISECONDS,
                        Schedulers.io()
                    )
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new ShowCorrectConsumer(isShowFinish, this$0, textView, audioPath),
                                            Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION,
                                            Functions.emptyConsumer()
                                        );
                                    // The long string is only the message used if the subscription
                                    // is null. Adding the subscription to this$0.dispose ties the
                                    // pending timer to the fragment's container.
                                    Intrinsics.checkNotNullExpressionValue(disposable,"timer(300L, TimeUnit.MILLISECONDS, Schedulers.io())\n                                    .observeOn(AndroidSchedulers.mainThread())\n                                    .subscribe {\n                                        if (isShowFinish) {\n                                            LdTestModelHelper.setOptionViewHideWhenCorrect(\n                                                root_parent,\n                                                lavOptions\n                                            )\n\n\n                                            for (i in 0 until flex_body.childCount) {\n                                                val itemView = flex_body.getChildAt(i)\n                                                val ivWordPic =\n                                                    itemView.findViewById<ImageView>(R.id.iv_word_pic)\n                                                ivWordPic.visibility = View.INVISIBLE\n                                            }\n\n                                            lav_word.alpha = 0F\n                                            lav_word.visibility = View.VISIBLE\n\n                                            lav_word.animate()\n                                                .alpha(1.0F)\n                                                .setDuration(200L)\n                                                .setStartDelay(300L)\n                                                .start()\n\n                                            LdTestModelHelper.moveToCorrectPos3(\n                                                root_parent,\n                                                tvWord,\n                                                flex_body,\n                                                lav_word\n                                            )\n\n                                            Observable.timer(\n                                                1000L,\n                                                TimeUnit.MILLISECONDS,\n                                                Schedulers.io()\n                                            )\n                                                .observeOn(AndroidSchedulers.mainThread())\n                                                .subscribe {\n\n                                                    LdTestModelHelper.showCorrectLavAnimation(\n                                                        lav_word,\n                                                        flex_body,\n                                                        player,\n                                                        exoAudioPlayer,\n                                                        ldSentence,\n                                                        {\n                                                            LdTestModelHelper.playAudioWithScaleTitle(\n                                                                player,\n                                                                audioPath,\n                                                                flex_body\n                                                            )\n                                                            player.setCompletionListener {\n                                                                ldTestResultInterface?.onShowNext()\n                                                            }\n                                                        },\n                                                        dispose\n                                                    )\n                                                }.addTo(dispose)\n                                        }\n                                    }"); AutoDisposeHelper.addTo(disposable,this$0.dispose);
  }
}

/*
 * When the delayed tick arrives and isShowFinish is set, plays the sentence-complete transition in
 * SentenceTestFragment2. It slides every option view below root_parent, hides each word picture in
 * flex_body, fades in lav_word, recentres the title on the word, and one second later starts
 * PlaySentenceConsumer. If the flag is false, the tick does nothing. Each step looks up its views
 * again from the fragment's root view, so the fragment must still have a view when the tick
 * arrives. The follow-up subscription is handed to the fragment's dispose container.
 */
package app.lesson.ui;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.flexbox.FlexboxLayout;
import com.ideerkids.R;

import app.info.AutoDisposeHelper;
import app.audio.LessonAnimationsKt;
import app.util.AppHelpers;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.functions.Functions;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

public final class CorrectAnimationConsumer3 implements Consumer {
  /**
   * Forwarded to PlaySentenceConsumer, which plays it after the sentence animation.
   */
  public final String audioPath;

  /**
   * Title view that centerTitleOnWord moves onto the word.
   */
  public final TextView tvWord;

  public final SentenceTestFragment2 fragment;

  /**
   * Flag filled in by whoever created this consumer. It is read only when the tick arrives, so any
   * change made before then is seen here.
   */
  public final BooleanRef isShowFinish;

  public CorrectAnimationConsumer3(BooleanRef isShowFinish, SentenceTestFragment2 fragment,
      TextView tvWord, String audioPath) {
    this.isShowFinish = isShowFinish;
    this.fragment = fragment;
    this.tvWord = tvWord;
    this.audioPath = audioPath;
  }

  /**
   * p0 is the timer tick; it is cast to Long and not otherwise used.
   */
  @Override public final void accept(Object p0) {
    BooleanRef isShowFinish = this.isShowFinish;
    SentenceTestFragment2 this$0 = this.fragment;
    TextView tvWord = this.tvWord;
    String audioPath = this.audioPath;
    Long aLong = (Long) p0;
    Intrinsics.checkNotNullParameter(isShowFinish, "$isShowFinish");
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Intrinsics.checkNotNullParameter(audioPath, "$audioPath");
    if (isShowFinish.element) {
                                            View view = this$0.getView();
                                            // root_parent is the frame of reference for how far
                                            // each option slides.
                                            View rootParent =
                                                view == null ? null : view.findViewById(R.id.root_parent);
                                            Intrinsics.checkNotNullExpressionValue(rootParent, "root_parent");
                                            // Walks the fragment's imageViews option list; the two
                                            // strings are labels passed to the helper along with
                                            // the views.
                                            Iterator iterator = AppHelpers.getListIterator(rootParent,
                                                "rootParent", this$0.imageViews, "optionViews");
                                            while (iterator.hasNext()) {
                                              View itemView = (View) iterator.next();
                                              // The slide distance is root_parent's bottom edge
                                              // minus the option's top, both in window
                                              // coordinates. Example: root at y=100 with height
                                              // 800 and option top at y=600 gives 800 + 100 - 600
                                              // = 300 px down, so the option's top lands on
                                              // root_parent's bottom edge.
                                              int[] startLocation = new int[2];
                                              itemView.getLocationInWindow(startLocation);

                                              int[] rootLocation = new int[2];
                                              rootParent.getLocationInWindow(rootLocation);

                                              ViewPropertyAnimator translationyBy = itemView.animate();
                                              int i2 = rootParent.getHeight() + rootLocation[1] - startLocation[1];
                                                          // Each option gets its own 200 ms vertical move by
                                                          // that distance.
                                                          AppHelpers.animateTranslationYBy(translationyBy, i2, 200L);
                                            }
                                            View view2 = this$0.getView();
                                            // childCount is read once. Every child of flex_body
                                            // must contain an iv_word_pic, because the lookup
                                            // result is used directly.
                                            int childCount = ((FlexboxLayout) (view2 == null ? null : view2.findViewById(R.id.flex_body))).getChildCount();
                                            for (int index = 0; index < childCount; index++) {
                                              View flexView = this$0.getView();
                                              ImageView ivWordPic =
                                                  ((FlexboxLayout) (flexView == null ? null : flexView.findViewById(R.id.flex_body)))
                                                      .getChildAt(index).findViewById(R.id.iv_word_pic);
                                              // INVISIBLE keeps each picture's layout space, so
                                              // the words do not reflow while the title is being
                                              // positioned.
                                              ivWordPic.setVisibility(View.INVISIBLE);
                                            }
                                            // Alpha is set to 0 before the view is made visible,
                                            // so it does not show at full opacity before the fade.
                                            View view3 = this$0.getView();
                                            ((LottieAnimationView) (view3 == null ? null : view3.findViewById(R.id.lav_word)))
                                                        .setAlpha(0F);

                                            View view4 = this$0.getView();
                                            ((LottieAnimationView) (view4 == null ? null : view4.findViewById(R.id.lav_word)))
                                                        .setVisibility(View.VISIBLE);

                                            View view5 = this$0.getView();
                                            View lavWord = view5 == null ? null : view5.findViewById(R.id.lav_word);
                                            // The fade to alpha 1 takes 200 ms and starts after
                                            // 300 ms, which is after the 200 ms option slide has
                                            // finished.
                                            AppHelpers.fadeAnimation((LottieAnimationView)lavWord,1F,
                                                200L).setStartDelay(300L).start();

                                            View view6 = this$0.getView();
                                            View rootParent2 = view6 == null ? null : view6.findViewById(R.id.root_parent);
                                            Intrinsics.checkNotNullExpressionValue(rootParent2, "root_parent");
                                            Intrinsics.checkNotNullExpressionValue(tvWord, "tvWord");
                                            View view7 = this$0.getView();
                                            View flex_body = view7 == null ? null : view7.findViewById(R.id.flex_body);
                                            Intrinsics.checkNotNullExpressionValue(flex_body, "flex_body");
                                            View view8 = this$0.getView();
                                            View lav_word = view8 == null ? null : view8.findViewById(R.id.lav_word);
                                            Intrinsics.checkNotNullExpressionValue(lav_word, "lav_word");
                                            // The null checks above make this throw first if
                                            // root_parent, flex_body, lav_word or tvWord is
                                            // missing.
                                            LessonAnimationsKt.centerTitleOnWord(rootParent2,tvWord, flex_body, lav_word);

                                            {
                                              // Waits one second on the io scheduler, then returns
                                              // to the main thread, where PlaySentenceConsumer
                                              // runs the sentence animation and audio.
                                              Disposable disposable =
                                                  Observable
                                                      .timer(
                                                          1000L,
                                                          TimeUnit.MILLISECONDS,
                                                          Schedulers.io()
                                                      )
                                                      .observeOn(AndroidSchedulers.mainThread())
                                                      .subscribe(
                                                          new PlaySentenceConsumer(this$0, audioPath),
                                                          Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION,
                                                          Functions.emptyConsumer());
                                              // The string is only the message used if the
                                              // subscription is null.
                                              Intrinsics.checkNotNullExpressionValue(disposable , "timer(\n                                                1000L,\n                                                TimeUnit.MILLISECONDS,\n                                                Schedulers.io()\n                                            )\n                                                .observeOn(AndroidSchedulers.mainThread())\n                                                .subscribe {\n\n                                                    LdTestModelHelper.showCorrectLavAnimation(\n                                                        lav_word,\n                                                        flex_body,\n                                                        player,\n                                                        exoAudioPlayer,\n                                                        ldSentence,\n                                                        {\n                                                            LdTestModelHelper.playAudioWithScaleTitle(\n                                                                player,\n                                                                audioPath,\n                                                                flex_body\n                                                            )\n                                                            player.setCompletionListener {\n                                                                ldTestResultInterface?.onShowNext()\n                                                            }\n                                                        },\n                                                        dispose\n                                                    )\n                                                }");
                                              // Putting the subscription in this$0.dispose lets
                                              // the fragment's container cancel the pending
                                              // one-second wait.
                                              AutoDisposeHelper.addTo(disposable, this$0.dispose);
                                            }
    }
  }
}

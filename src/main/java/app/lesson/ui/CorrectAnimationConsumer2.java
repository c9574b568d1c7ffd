/*
 * Runs after a correct answer in the word test. While option views remain, it advances
 * currentIndex and rebuilds the options; otherwise it plays the closing sequence on the fragment's
 * views. The closing sequence strips tv_word padding inside flex_body, slides every other option
 * text view off the bottom, and moves lav_word and flex_body together toward the middle of
 * root_parent. It then fades the tv_word colors from accent to black and hands lav_word and the
 * layout to LessonAnimationsKt. After a one-second timer observed on the main thread,
 * ShowCorrectAnimConsumer continues with the stored image path.
 */
package app.lesson.ui;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.disposables.Disposable;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.ideerkids.R;
import com.quavovia.kids.LingoSkillApplication;

import java.util.concurrent.TimeUnit;

import app.audio.LessonAnimationsKt;
import app.base.BaseApplication;
import app.info.AutoDisposeHelper;
import app.util.AppHelpers;

/**
 * 正确答案动画消费者
 * 负责播放正确答案的动画效果
 */
public final class CorrectAnimationConsumer2 implements io.reactivex.functions.Consumer {
    /**
     * Fragment whose views, option lists and currentIndex are read and updated on each call.
     */
    public final WordTestFragment2 fragment;
    /**
     * The option the user chose. It is compared against each entry of optionTextViews, and the
     * matching view is the only one left in place when the others slide away.
     */
    public final View itemView;
    /**
     * Image path that is null-checked and forwarded unchanged to ShowCorrectAnimConsumer when the
     * timer fires.
     */
    public final String imageFile;

    public CorrectAnimationConsumer2(WordTestFragment2 fragment, View itemView, String imageFile) {
        this.fragment = fragment;
        this.itemView = itemView;
        this.imageFile = imageFile;
    }

    /**
     * The emitted value is ignored, so the call is only a trigger and does the same work whatever
     * value arrives.
     */
    @Override
    public final void accept(Object timestamp) {
        WordTestFragment2 listenFragment = fragment;
        View view = itemView;
        String imagePath = imageFile;

        // 参数验证
        Intrinsics.checkNotNullParameter(listenFragment, "this$0");
        Intrinsics.checkNotNullParameter(imagePath, "$imageFile");

        // 检查是否还有下一个选项需要处理
        if (listenFragment.currentIndex < listenFragment.optionViews.size() - 1) {
            // 移动到下一个选项
            listenFragment.currentIndex++;
            // currentIndex has already been incremented here. For example, with three option
            // views, calls at index 0 and 1 advance and redraw through setupOptionViews, and only
            // a call made at index 2 reaches the closing sequence.
            listenFragment.setupOptionViews();
        } else {
            // 处理单词正确答案展示流程
            // 第一步：去除FlexboxLayout中所有子项的padding并添加动画效果
            View rootView = listenFragment.getView();
            FlexboxLayout flexboxLayout = (FlexboxLayout) (rootView == null ? null : rootView.findViewById(R.id.flex_body));
            // childCount is read once, so the loop covers only the children present at this
            // moment.
            int childCount = flexboxLayout.getChildCount();

            if (childCount > 0) {
                for (int i = 0; i < childCount; i++) {
                    View currentRoot = listenFragment.getView();
                    View childView = ((FlexboxLayout) (currentRoot == null ? null : currentRoot.findViewById(R.id.flex_body))).getChildAt(i);
                    TextView textView = (TextView) childView.findViewById(R.id.tv_word);

                    // 创建padding动画：从当前padding到0
                    ValueAnimator paddingAnimator = ValueAnimator.ofInt(textView.getPaddingLeft(), 0);
                    // Each frame passes the current value, falling from the old left padding to 0,
                    // to PaddingAnimatorListener2 for this tv_word. All children animate in
                    // parallel over 200 ms.
                    paddingAnimator.addUpdateListener(new PaddingAnimatorListener2(textView));
                    paddingAnimator.setDuration(200);
                    paddingAnimator.start();
                }
            }

            // 第二步：隐藏其他选项（除了当前正确的选项）
            for (TextView optionView : listenFragment.optionTextViews) {
                // Every option text view except the chosen one moves down by the fragment view's
                // height minus its current y, so its top ends at the bottom edge. For example, a
                // height of 1600 and a y of 900 gives a 700 px move over 200 ms.
                if (!Intrinsics.areEqual(optionView, view)) {
                    // 使用属性动画将其他选项移到屏幕底部
                    optionView.animate()
                        .translationYBy(listenFragment.requireView().getHeight() - optionView.getY())
                        .setDuration(200L)
                        .start();
                }
            }

            // 第三步：将Lottie动画和FlexboxLayout一起移动到屏幕中央
            // 计算移动距离：(容器高度/2) - 90dp - 现有位置
            float animationHeight = (float) ((int) (BaseApplication.instance.getResources().getDisplayMetrics().density * 90.0F + 0.5F));
            View parentRoot = listenFragment.getView();
            View rootParent = parentRoot == null ? null : parentRoot.findViewById(R.id.root_parent);
            // Integer division halves root_parent's height before the offset is subtracted. For
            // example, a height of 1800 gives 900 - 270 = 630 as the target y for lav_word.
            float centerY = (float) (rootParent.getHeight() / 2) - animationHeight;
            View lavRoot = listenFragment.getView();
            View lavWord = lavRoot == null ? null : lavRoot.findViewById(R.id.lav_word);
            // The move is relative to lav_word's current y, so a y of 200 gives a shift of 630 -
            // 200 = 430. The same shift is applied to flex_body so the two keep their spacing, and
            // the 300 ms start delay lets the 200 ms slide-away finish first.
            float translationY = centerY - lavWord.getY();

            // 移动Lottie动画
            View lavMoveRoot = listenFragment.getView();
            (lavMoveRoot == null ? null : lavMoveRoot.findViewById(R.id.lav_word)).animate()
                .translationYBy(translationY)
                .setDuration(300L)
                .setStartDelay(300L)
                .start();

            // 移动FlexboxLayout
            View flexMoveRoot = listenFragment.getView();
            (flexMoveRoot == null ? null : flexMoveRoot.findViewById(R.id.flex_body)).animate()
                .translationYBy(translationY)
                .setDuration(300L)
                .setStartDelay(300L)
                .start();

            // 第四步：将FlexboxLayout中所有文字颜色从强调色变回黑色
            View finalRoot = listenFragment.getView();
            // The color pass uses the same 300 ms delay and duration as the moves, so the text
            // turns from accent to black while lav_word and flex_body travel.
            int finalChildCount = ((FlexboxLayout) (finalRoot == null ? null : finalRoot.findViewById(R.id.flex_body))).getChildCount();

            if (finalChildCount > 0) {
                for (int i = 0; i < finalChildCount; i++) {
                    View currentRoot = listenFragment.getView();
                    View childView = ((FlexboxLayout) (currentRoot == null ? null : currentRoot.findViewById(R.id.flex_body))).getChildAt(i);
                    TextView textView = (TextView) childView.findViewById(R.id.tv_word);

                    // 创建颜色动画：从主题色到黑色
                    LingoSkillApplication application = LingoSkillApplication.instance;
                    // ofArgb interpolates in ARGB space and drives setTextColor on the TextView
                    // through the textColor property, starting at colorAccent and ending at
                    // primary_black.
                    ObjectAnimator colorAnimator = ObjectAnimator.ofArgb(
                        textView,
                        "textColor",
                        AppHelpers.getResources(LingoSkillApplication.nullInstance, "LingoSkillApplication.applicationContext().resources")
                            .getColor(R.color.colorAccent, null),
                        AppHelpers.getColorFromResources(LingoSkillApplication.nullInstance, "LingoSkillApplication.applicationContext().resources", R.color.primary_black, null)
                    );
                    colorAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                    colorAnimator.setDuration(300L);
                    colorAnimator.setStartDelay(300L);
                    colorAnimator.start();
                }
            }

            // 第五步：处理Lottie动画视图
            View lavHolder = listenFragment.getView();
            View lavWordView = lavHolder == null ? null : lavHolder.findViewById(R.id.lav_word);
            // checkNotNullExpressionValue throws if lav_word is absent, so showDelayed only ever
            // receives a real view.
            Intrinsics.checkNotNullExpressionValue(lavWordView, "lav_word");
            LessonAnimationsKt.showDelayed(
                lavWordView,
                300L
            );

            // 第六步：处理根布局、FlexboxLayout和Lottie动画视图
            View rootHolder = listenFragment.getView();
            // root_parent, flex_body and lav_word are each fetched and null-checked the same way
            // before arrangeViews receives them in that order.
            View rootParentView = rootHolder == null ? null : rootHolder.findViewById(R.id.root_parent);
            Intrinsics.checkNotNullExpressionValue(rootParentView, "root_parent");
            View flexHolder = listenFragment.getView();
            View flexBodyView = flexHolder == null ? null : flexHolder.findViewById(R.id.flex_body);
            Intrinsics.checkNotNullExpressionValue(flexBodyView, "flex_body");
            View lavHolder2 = listenFragment.getView();
            View lavWordView2 = lavHolder2 == null ? null : lavHolder2.findViewById(R.id.lav_word);
            Intrinsics.checkNotNullExpressionValue(lavWordView2, "lav_word");
            LessonAnimationsKt.arrangeViews(
                rootParentView,
                flexBodyView,
                lavWordView2
            );

            // 延迟1秒后在主线程继续执行
            Observable delayedObservable = Observable.timer(1000L, TimeUnit.MILLISECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

            // The timer runs on the io scheduler and is observed on the Android main thread, so
            // ShowCorrectAnimConsumer runs on the main thread. Errors go to
            // Functions.ON_ERROR_MISSING.
            Disposable disposable = delayedObservable.subscribe(
                new ShowCorrectAnimConsumer(listenFragment, imagePath),
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer()
            );

            // The long string is only the message text used if the subscription came back null;
            // otherwise it has no effect.
            Intrinsics.checkNotNullExpressionValue(disposable,
                    "timer(\n                                            1000L,\n                                            TimeUnit.MILLISECONDS,\n                                            Schedulers.io()\n                                        )\n                                            .observeOn(AndroidSchedulers.mainThread())\n                                            .subscribe {\n                                                LdTestModelHelper.showCorrectLavAnimation(\n                                                    lav_word,\n                                                    flex_body,\n                                                    player,\n                                                    exoAudioPlayer,\n                                                    ldWord,\n                                                    {\n                                                        lav_word.setImageBitmap(\n                                                            BitmapFactory.decodeFile(\n                                                                imageFile\n                                                            )\n                                                        )\n                                                        LdTestModelHelper.playFlexBody(\n                                                            flex_body,\n                                                            ldWord,\n                                                            player,\n                                                            { ldTestResultInterface?.onShowNext() },\n                                                            dispose\n                                                        )\n                                                    },\n                                                    dispose\n                                                )\n                                            }");

            // 将disposable添加到处理对象中
            AutoDisposeHelper.addTo(disposable, listenFragment.audioController);
        }
    }
}

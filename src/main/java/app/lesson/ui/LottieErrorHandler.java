/*
 * Failure callback for a Lottie load in TimerTestFragment. It prints the error's stack trace and
 * then has the fragment show the answer image from imagePath on the given Lottie view instead.
 */
package app.lesson.ui;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Lottie动画加载失败处理类
 * 当动画加载失败时，改为显示图片
 */
public final class LottieErrorHandler implements com.airbnb.lottie.LottieListener {
    public final TimerTestFragment owner;
    public final View view;
    public final LottieAnimationView lottieView;
    public final String imagePath;

    public LottieErrorHandler(TimerTestFragment owner, View view, LottieAnimationView lottieView, String imagePath) {
        this.owner = owner;
        this.view = view;
        this.lottieView = lottieView;
        this.imagePath = imagePath;
    }

    @Override
    public final void onResult(Object obj) {
        TimerTestFragment fragment = owner;
        View view = this.view;
        LottieAnimationView lottie = lottieView;
        String path = imagePath;

        // The result is treated as a Throwable; a value of any other type would fail this cast
        // with a ClassCastException.
        Throwable throwable = (Throwable) obj;

        // 参数验证
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lottie, "$lav");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(path, "$imageFile");

        // 打印错误堆栈
        throwable.printStackTrace();

        // 改为显示图片
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "view");
        // The fallback runs only after the stack trace has been printed and view has passed its
        // null check.
        fragment.showAnswerImage(view, lottie, path);
    }
}

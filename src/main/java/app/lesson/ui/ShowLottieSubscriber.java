/*
 * Swaps a word for its picture in a TimerTestFragment when a timer value arrives; the value itself
 * is ignored. The Lottie view shows the bitmap decoded from imageFile and fades in while the given
 * view and frame layout fade out. Over the same 300 ms, tvWord's text color moves from
 * primary_black to colorAccent. Another 300 ms later, JsonLoadConsumer receives the JSON and audio
 * paths, the Lottie view, the fragment, the faded view and the image path on the main thread. That
 * subscription is registered with audioController through AutoDisposeHelper.
 */
package app.lesson.ui;

import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.ideerkids.R;
import com.quavovia.kids.LingoSkillApplication;

import java.util.concurrent.TimeUnit;

import app.info.AutoDisposeHelper;
import app.util.AppHelpers;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

public final class ShowLottieSubscriber implements Consumer {
    public final LottieAnimationView lav;

    public final String imageFile;

    public final View view;

    public final FrameLayout frameLayout;

    public final TextView tvWord;

    public final TimerTestFragment fragment;

    public final String jsonFile;

    public final String jsonAudioFile;

    public ShowLottieSubscriber(LottieAnimationView lottieAnimationView, String str, View view, FrameLayout frameLayout, TextView textView, TimerTestFragment wordTestFragment4, String str2, String str3) {
        this.lav = lottieAnimationView;
        this.imageFile = str;
        this.view = view;
        this.frameLayout = frameLayout;
        this.tvWord = textView;
        this.fragment = wordTestFragment4;
        this.jsonFile = str2;
        this.jsonAudioFile = str3;
    }

    @Override
    public final void accept(Object obj) {
        LottieAnimationView lottieAnimationView = this.lav;
        String str = this.imageFile;
        View view = this.view;
        FrameLayout frameLayout = this.frameLayout;
        TextView textView = this.tvWord;
        TimerTestFragment wordTestFragment4 = this.fragment;
        String str2 = this.jsonFile;
        String str3 = this.jsonAudioFile;
        // view is the one captured value left unchecked, but it must not be null because animate()
        // is called on it below.
        Intrinsics.checkNotNullParameter(lottieAnimationView, "$lav");
        Intrinsics.checkNotNullParameter(str, "$imageFile");
        Intrinsics.checkNotNullParameter(frameLayout, "$frameLayout");
        Intrinsics.checkNotNullParameter(textView, "$tvWord");
        Intrinsics.checkNotNullParameter(wordTestFragment4, "this$0");
        Intrinsics.checkNotNullParameter(str2, "$jsonFile");
        Intrinsics.checkNotNullParameter(str3, "$jsonAudioFile");
        // BitmapFactory.decodeFile returns null for a file it cannot decode, and passing null here
        // leaves the view with no image.
        lottieAnimationView.setImageBitmap(BitmapFactory.decodeFile(str));
        // Alpha is set to 0 before the view becomes visible, so it does not flash at full opacity
        // before the fade-in.
        lottieAnimationView.setAlpha(0.0f);
        lottieAnimationView.setVisibility(View.VISIBLE);
        view.animate().alpha(0.0f).setDuration(300).start();
        frameLayout.animate().alpha(0.0f).setDuration(300).start();
        lottieAnimationView.animate().alpha(1.0f).setDuration(300).start();
        // The two entries are the start and end colors of the text color animation.
        int[] iArr = new int[2];
        LingoSkillApplication lingoSkillApplication = LingoSkillApplication.instance;
        Resources resources = AppHelpers.requireResources(LingoSkillApplication.appContext, "LingoSkillApplication.applicationContext().resources");
        iArr[0] = resources.getColor(R.color.primary_black, null);
        iArr[1] = AppHelpers.getColorFromResources(LingoSkillApplication.appContext, "LingoSkillApplication.applicationContext().resources", R.color.colorAccent, null);
        // ofArgb blends the colors channel by channel, and the "textColor" property drives the
        // TextView's setTextColor(int).
        ObjectAnimator.ofArgb(textView, "textColor", iArr).setDuration(300).start();
        // The 300 ms delay equals the fade durations above, so the JSON step starts once the
        // crossfade has finished.
        AutoDisposeHelper.autoDispose(Observable.timer(300L, TimeUnit.MILLISECONDS, Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new JsonLoadConsumer(str2, lottieAnimationView, wordTestFragment4, str3, view, str), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()), wordTestFragment4.audioController);
    }
}

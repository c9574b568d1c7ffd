/*
 * Runs as an RxJava consumer of a timer tick after a right answer. It first scans the answer slots
 * into a finish flag, animates the answer text and then starts a 300 ms timer. The flag is not
 * read here: it is passed, with the fragment, text view and audio path, to
 * CorrectAnimationConsumer. The timer's Disposable goes into the fragment's dispose container.
 */
package app.lesson.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import app.info.AutoDisposeHelper;
import app.util.AppHelpers;
import com.ideerkids.R;
import com.quavovia.kids.LingoSkillApplication;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Ref;

/**
 * Runs on a correct answer. It fades the text from the accent colour to black and slides its left
 * padding to zero. After 300 ms it hands off to CorrectAnimationConsumer.
 */
public final class CorrectAnswerConsumer implements Consumer<Long> {
    /**
     * Answer slots; any one still enabled keeps the finish flag false.
     */
    public final ArrayList $emptyViews;
    public final TextView $textView;
    public final CorrectTestFragment $owner;
    public final String $audioPath;

    public CorrectAnswerConsumer(final ArrayList emptyViews$receiver, final TextView tvEnglishLanguage, final CorrectTestFragment sentenceModelFragment, final String path) {
        this.$emptyViews = emptyViews$receiver;
        this.$textView = tvEnglishLanguage;
        this.$owner = sentenceModelFragment;
        this.$audioPath = path;
    }

    @Override
    public final void accept(final Long obj) {
        // finished only when every empty slot has been disabled
        Ref.BooleanRef isShowFinish = new Ref.BooleanRef();
        // Starts true, so an empty slot list counts as finished. Three slots with one still
        // enabled give false.
        isShowFinish.element = true;
        Iterator iterator = this.$emptyViews.iterator();
        while (iterator.hasNext()) {
            View vw = (View)iterator.next();
            if (vw.isEnabled()) {
                isShowFinish.element = false;
            }
        }
        Resources resources = AppHelpers.getResources(LingoSkillApplication.instance, "LingoSkillApplication.applicationContext().resources");
        // Both colours are read from application resources, not from the fragment. The 300 ms here
        // matches the padding animation and the timer delay.
        ObjectAnimator.ofArgb((Object)this.$textView, "textColor", new int[] { ResourcesCompat.getColor(resources, R.color.colorAccent, null), AppHelpers.getColorFromResources(LingoSkillApplication.instance, "LingoSkillApplication.applicationContext().resources", R.color.primary_black, null) }).setDuration(300).start();
        // Each animated value is passed to a PaddingUpdateListener built for the same text view. A
        // left padding of 40 steps down to 0 over 300 ms.
        final ValueAnimator valueAnimator = ValueAnimator.ofInt(new int[] { this.$textView.getPaddingLeft(), 0 });
        valueAnimator.addUpdateListener((ValueAnimator.AnimatorUpdateListener)new PaddingUpdateListener(this.$textView));
        valueAnimator.setDuration(300L);
        valueAnimator.start();

        // The timer ticks on the io scheduler, but the next consumer runs on the main thread,
        // where it can touch views. Errors go to RxJava's missing-error handler.
        final Disposable disposable = Observable.timer(300L, TimeUnit.MILLISECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CorrectAnimationConsumer(isShowFinish, this.$owner, this.$textView, this.$audioPath), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        // Adding it to the fragment's container lets the pending 300 ms step be disposed along
        // with the fragment's other work.
        AutoDisposeHelper.addTo(disposable, this.$owner.dispose);
    }
}

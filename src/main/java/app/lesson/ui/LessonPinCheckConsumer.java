package app.lesson.ui;

import android.content.Intent;

import com.quavovia.kids.object.LdLesson;
import com.quavovia.kids.ui.LdConfirmPinActivity;
import com.quavovia.kids.ui.LdLessonTestActivity;
import com.quavovia.kids.ui.LdMainActivity;

import io.reactivex.functions.Consumer;

/**
 * Gets the membership state from DefaultPlayerCallable. A member enters the lesson through
 * learnResult, which reloads the stars when it ends; anyone else is sent to the parent PIN screen
 * through subscriptionPinResult, whose OK opens the paywall.
 */
public final class LessonPinCheckConsumer implements Consumer {
    public final LdLesson lesson;
    public final LdMainActivity activity;
    public final boolean fromReview;

    public LessonPinCheckConsumer(LdLesson lesson, LdMainActivity activity, boolean fromReview) {
        this.lesson = lesson;
        this.activity = activity;
        this.fromReview = fromReview;
    }

    @Override
    public final void accept(Object obj) {
        LdMainActivity activity = this.activity;
        if ((Boolean) obj) {
            // Remembered so the map can play the star shot on this lesson's cell afterwards.
            activity.setCurEnterLessonId(lesson.getLessonId());
            Intent intent = new Intent(activity, LdLessonTestActivity.class);
            intent.putExtra("extra_long", lesson.getLessonId());
            intent.putExtra("extra_boolean", fromReview);
            activity.learnResult.launch(intent);
        } else {
            Intent intent = new Intent(activity, LdConfirmPinActivity.class);
            intent.putExtra("extra_boolean", true);
            activity.getSubscriptionPinResult().launch(intent);
        }
    }
}

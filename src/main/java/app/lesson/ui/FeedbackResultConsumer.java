/*
 * RxJava Consumer run when a feedback submission returns a LingoResponse: it finishes the feedback
 * activity and shows a short thank-you toast. The response content is never read, so any delivered
 * result, whatever its status, leads to the same outcome.
 */
package app.lesson.ui;

import android.widget.Toast;

import com.ideerkids.R;
import com.ralnedex.lingoskill.http.object.LingoResponse;
import com.quavovia.kids.ui.LdFeedbackActivity;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

public final class FeedbackResultConsumer implements Consumer {
    public final LdFeedbackActivity activity;

    public FeedbackResultConsumer(LdFeedbackActivity act) {
        this.activity = act;
    }

    @Override
    public final void accept(Object obj) {
        LdFeedbackActivity activity = this.activity;
        LingoResponse lingoResponse = (LingoResponse) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
        Toast.makeText(activity, activity.getString(R.string.thanks_so_much_for_your_feedback), Toast.LENGTH_SHORT).show();
    }
}

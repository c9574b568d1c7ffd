/*
 * Mirrors a LiveData download percentage into the pb_download bar. Once the value reaches 100, it
 * hides the download status panel and moves the activity on to its next test.
 */
package app.lesson.ui;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ideerkids.R;
import com.quavovia.kids.ui.LdLessonTestActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadProgressObserver implements androidx.lifecycle.Observer {
    public final LdLessonTestActivity activity;

    @Override
    public final void onChanged(Object obj) {
        LdLessonTestActivity activity = this.activity;
        Integer progress = (Integer) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ((ProgressBar) activity.findViewById(R.id.pb_download)).setMax(100);
        ProgressBar progressBar = (ProgressBar) activity.findViewById(R.id.pb_download);
        // A null value throws here and never reaches setProgress.
        Intrinsics.checkNotNullExpressionValue(progress, "it");
        progressBar.setProgress(progress.intValue());
        // Only exactly 100 advances the activity, and a repeated 100 calls showNextTest again.
        if (progress.intValue() == 100) {
            ((ConstraintLayout) activity.findViewById(R.id.ll_dl_status)).setVisibility(View.GONE);
            activity.showNextTest();
        }
    }

    public DownloadProgressObserver(LdLessonTestActivity activity) {
        this.activity = activity;
    }
}

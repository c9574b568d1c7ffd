/*
 * Rx consumer of a Long stream whose value is ignored. Each call hides the given TextView and then
 * starts the host WordModelTestFragment's deer animation.
 */
package app.lesson.ui;

import android.view.View;
import android.widget.TextView;

public final class HideTextCallback implements io.reactivex.functions.Consumer {

    public final TextView textView;
    public final WordModelTestFragment host;

    @Override
    public final void accept(Object obj) {
        TextView $textView = textView;
        WordModelTestFragment this$0 = host;
        Long it = (Long) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");

        // INVISIBLE rather than GONE keeps the text's space in the layout, so neighbouring views
        // do not shift when the animation starts.
        $textView.setVisibility(View.INVISIBLE);

        this$0.startDeerAnimation();
    }

    public HideTextCallback(TextView textView, WordModelTestFragment sentenceFragment) {
        super();
        this.textView = textView;
        host = sentenceFragment;
    }
}

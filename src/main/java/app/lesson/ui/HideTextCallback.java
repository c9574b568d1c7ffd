package app.lesson.ui;

import android.widget.TextView;

/**
 * Hides the text, then starts the deer animation. The Long argument is not used.
 */
public final class HideTextCallback implements f.c.o.b_2 {

    public final TextView textView;
    public final SentenceFragment host;

    @Override
    public final void d(Object obj) {
        TextView $textView = textView;
        SentenceFragment this$0 = host;
        Long it = (Long) obj;
        int initialIndex = SentenceFragment.INITIAL_INDEX;
        h.m.c.h_2.e(this$0, "this$0");

        // 4 is View.INVISIBLE: the text is hidden but keeps its layout space.
        $textView.setVisibility(4);

        this$0.startDeerAnimation();
    }

    public HideTextCallback(TextView textView, SentenceFragment sentenceFragment) {
        super();
        this.textView = textView;
        host = sentenceFragment;
    }
}

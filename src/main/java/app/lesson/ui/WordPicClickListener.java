package app.lesson.ui;

import android.view.View;

import com.ideerkids.R;

/**
 * A tap on the word card's background counts as a tap on its picture.
 */
public final class WordPicClickListener implements View.OnClickListener {
    public final WordModelFragment fragment;

    public WordPicClickListener(WordModelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        View root = fragment.getView();
        if (root != null) {
            root.findViewById(R.id.iv_word_pic).performClick();
        }
    }
}

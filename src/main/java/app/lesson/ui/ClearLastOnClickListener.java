package app.lesson.ui;

import android.view.View;
import android.widget.TextView;

/**
 * Delete key of the PIN screen: empties the last filled slot (its digit and the number word in its
 * tag), so the next key press fills that slot again.
 */
public final class ClearLastOnClickListener implements View.OnClickListener {
    public final TextView[] numTvArray;

    public ClearLastOnClickListener(TextView[] numTvArray) {
        this.numTvArray = numTvArray;
    }

    @Override
    public final void onClick(View view) {
        for (int i = numTvArray.length - 1; i >= 0; --i) {
            if (numTvArray[i].getText().length() != 0) {
                numTvArray[i].setText("");
                numTvArray[i].setTag(null);
                return;
            }
        }
    }
}

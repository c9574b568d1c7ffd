/*
 * Click listener whose onClick does nothing; the one shared instance lets a view swallow taps with
 * no effect.
 */
package app.lesson.ui;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {

    public static final EmptyClickListener instance = new EmptyClickListener();

    @Override
    public final void onClick(View view) {
    }
}

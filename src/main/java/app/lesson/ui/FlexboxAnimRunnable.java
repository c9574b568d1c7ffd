/*
 * Returns a FlexboxLayout to full opacity and normal size. Alpha, scaleX and scaleY each animate
 * from their current values to 1.
 */
package app.lesson.ui;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import com.google.android.flexbox.FlexboxLayout;

public final class FlexboxAnimRunnable implements Runnable {
    public final FlexboxLayout layout;

    public FlexboxAnimRunnable(FlexboxLayout flexboxLayout) {
        this.layout = flexboxLayout;
    }

    @Override
    public final void run() {
        FlexboxLayout flexboxLayout = this.layout;
        if (flexboxLayout != null) {
            // One animator drives all three properties, so they start after the same 300 ms delay
            // and finish together 400 ms later. The overshoot lets the scale pass 1 briefly before
            // it settles.
            ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(flexboxLayout, PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f), PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f), PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f));
            objectAnimator.setStartDelay(300L);
            objectAnimator.setDuration(400L);
            objectAnimator.setInterpolator(new OvershootInterpolator());
            objectAnimator.start();
        }
    }
}

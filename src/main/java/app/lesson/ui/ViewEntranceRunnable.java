/*
 * Runnable that animates the given view to full opacity and normal scale, starting after a 300 ms
 * delay and running for 400 ms with an overshoot; if the view is null, it does nothing.
 */
package app.lesson.ui;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.animation.OvershootInterpolator;

public final class ViewEntranceRunnable implements Runnable {
  public final View view;

  public ViewEntranceRunnable(View view) {
    this.view = view;
  }

  @Override public final void run() {
    View view = this.view;
    if (view != null) {
      // Only end values are given, so the starting values are whatever the view has when run()
      // executes; the caller must set, for example, alpha 0 and scale 0 beforehand for a visible
      // entrance.
      PropertyValuesHolder pvhAlpha = PropertyValuesHolder.ofFloat(View.ALPHA,
          1.0f);
      PropertyValuesHolder pvhScaleX = PropertyValuesHolder.ofFloat(View.SCALE_X,
          1.0f);
      PropertyValuesHolder pvhScaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y,
          1.0f);


      // run animation
      ObjectAnimator objectAnimator =
          ObjectAnimator.ofPropertyValuesHolder(view, pvhAlpha, pvhScaleX, pvhScaleY);
      objectAnimator.setStartDelay(300);
      objectAnimator.setDuration(400);
      objectAnimator.setInterpolator(new OvershootInterpolator());
      objectAnimator.start();


    }
  }
}

/*
 * Restores a view's full opacity and scale to 1 with a short bounce, undoing any earlier fade or
 * shrink.
 */
package app.audio;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.animation.OvershootInterpolator;

public final class ItemBounceRunnable implements Runnable {

	public final View itemView;

	public ItemBounceRunnable(View itemView) {
		this.itemView = itemView;
	}

	@Override
	public final void run() {
		View view = this.itemView;
		// All three properties animate together from their current values to 1.0, so a view
		// already at full size and opacity does not move.
		ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f), PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f), PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f));
		animator.setStartDelay(300);
		animator.setDuration(400);
		// The overshoot makes the scale pass 1.0 briefly before settling back.
		animator.setInterpolator(new OvershootInterpolator());
		animator.start();
	}
}

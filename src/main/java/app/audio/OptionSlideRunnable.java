/*
 * Slides an option view down by the distance between its current top and the bottom edge of a root
 * view. Both positions are measured in window coordinates, so the views can sit at different
 * depths of the layout.
 */
package app.audio;

import android.view.View;
import android.view.ViewPropertyAnimator;

import app.util.AppHelpers;

public final class OptionSlideRunnable implements Runnable {

	public final View optionView;
	public final View rootParent;

	public OptionSlideRunnable(View optionView, View rootParent) {
		this.optionView = optionView;
		this.rootParent = rootParent;
	}

	@Override
	public final void run() {
		View optionView = this.optionView;
		View rootParent = this.rootParent;
		int[] optionLocation = new int[2];
		optionView.getLocationInWindow(optionLocation);
		int[] parentLocation = new int[2];
		rootParent.getLocationInWindow(parentLocation);
		ViewPropertyAnimator animate = optionView.animate();
		int parentTop = parentLocation[1];
		int height = rootParent.getHeight();
		int optionTop = optionLocation[1];
		// Moves the option view down to the bottom edge of the root parent.
		AppHelpers.animateTranslationYBy(animate, (height + parentTop) - optionTop, 0L);
	}
}

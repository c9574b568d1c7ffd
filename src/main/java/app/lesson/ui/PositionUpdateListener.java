/*
 * Makes a view follow a PointF-valued ValueAnimator by copying each frame's animated point into
 * the view's X and Y.
 */
package app.lesson.ui;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.View;

/**
 * Moves the view to each point of the animated path.
 */
public final class PositionUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public PositionUpdateListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Animators with non-PointF values throw ClassCastException here.
        PointF point = (PointF) animation.getAnimatedValue();
        view.setX(point.x);
        view.setY(point.y);
    }
}

/*
 * Draws a full light-grey ring and, over it, an arc that starts at the top and grows clockwise in
 * proportion to progress over max. Both setters call invalidate, so onDraw rebuilds stroke and
 * bounds from the current size.
 */
package com.quavovia.kids.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top as progress goes from 0 to max (the lesson screen's
 * count of finished tests).
 */
public class DonutProgress extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int max = 100;
    private float progress = 0f;

    public DonutProgress(Context context) {
        this(context, null);
    }

    public DonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        // Clamped to the current max: with max 10, setProgress(12) stores 10 and setProgress(-1)
        // stores 0.
        this.progress = Math.max(0f, Math.min(progress, max));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = Math.min(getWidth(), getHeight()) / 8f;
        ringPaint.setStrokeWidth(stroke);
        // The stroke is an eighth of the shorter side, and the oval is inset by half of it so the
        // thick line stays inside the view: an 80 by 80 view gets a 10 px stroke on the oval from
        // 5 to 75.
        bounds.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        ringPaint.setColor(Color.LTGRAY);
        canvas.drawArc(bounds, 0f, 360f, false, ringPaint);
        ringPaint.setColor(Color.rgb(0x43, 0xA0, 0x47));
        // Starting at -90 degrees puts the start at the top; progress 3 of max 4 sweeps 270
        // degrees.
        canvas.drawArc(bounds, -90f, 360f * progress / max, false, ringPaint);
    }
}

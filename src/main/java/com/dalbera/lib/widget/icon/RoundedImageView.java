/*
 * Clips an image view's drawing to a rounded rectangle over its full bounds. onDraw rebuilds the
 * path from the current size and radius on every draw, reusing one Path and one RectF.
 */
package com.dalbera.lib.widget.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.crypto.Dimens;

/**
 * Image view drawn inside a rectangle with rounded corners of {@link #radius} pixels (0 draws
 * square corners). Subclasses may change radius before the first draw or call invalidate().
 */
public class RoundedImageView extends AppCompatImageView {

    public int radius = Dimens.radius;

    private final Path clipPath = new Path();
    private final RectF clipBounds = new RectF();

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (radius <= 0) {
            super.onDraw(canvas);
            return;
        }
        // The bounds cover the whole view, padding included, so the corners are rounded at the
        // view's edges and not at the image's.
        clipBounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(clipBounds, radius, radius, Path.Direction.CW);
        // Saving here and restoring to this count removes the clip after the image is drawn, so
        // nothing drawn later on this canvas gets cut.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}

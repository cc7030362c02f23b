package app.common.lib.ui.span;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * One piece of a tag drawn inside a line of text (see {@link SpanWrapper}): it knows its own size
 * and draws itself at a given place. Setters return the builder so a tag reads as one chain.
 */
public abstract class SpanBuilder {

    /**
     * Height in pixels; 0 means as tall as the content needs.
     */
    public int height;

    public SpanBuilder setHeight(int height) {
        this.height = height;
        return this;
    }

    /**
     * The width the piece takes in the line, in pixels.
     */
    public abstract int getWidth(Paint paint);

    /**
     * The height the piece takes, in pixels.
     */
    public abstract int getHeight(Paint paint);

    /**
     * Draws the piece with its left edge at x and its vertical middle at centerY.
     */
    public abstract void draw(Canvas canvas, float x, float centerY, Paint paint);
}

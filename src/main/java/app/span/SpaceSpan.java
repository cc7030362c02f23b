package app.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ReplacementSpan;

/**
 * Takes a fixed width and draws nothing: a gap in a line of text.
 */
public class SpaceSpan extends ReplacementSpan {

    public final int width;

    public SpaceSpan(int width) {
        this.width = width;
    }

    /**
     * Appends a gap of the given width in pixels.
     */
    public static SpannableStringBuilder appendSpace(SpannableStringBuilder builder, int width) {
        int start = builder.length();
        builder.append(' ');
        builder.setSpan(new SpaceSpan(width), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return width;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
    }
}

package app.common.lib.ui.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ReplacementSpan;

/**
 * Puts a {@link SpanBuilder} into text: the span replaces one placeholder character and draws the
 * built tag in its place.
 */
public class SpanWrapper extends ReplacementSpan {

    public final SpanBuilder builder;
    /**
     * True: the tag is centred on the middle of the line; false: it sits on the baseline.
     */
    public boolean centerVertical = true;

    public SpanWrapper(SpanBuilder builder) {
        this.builder = builder;
    }

    /**
     * Appends one placeholder character covered by the wrapper.
     */
    public static SpannableStringBuilder append(SpannableStringBuilder target, SpanWrapper span, boolean centerVertical) {
        span.centerVertical = centerVertical;
        int start = target.length();
        target.append(' ');
        target.setSpan(span, start, target.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return target;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            Paint.FontMetricsInt own = paint.getFontMetricsInt();
            int h = builder.getHeight(paint);
            int lineHeight = own.descent - own.ascent;
            // A tag taller than the line grows the line evenly above and below.
            int extra = Math.max(0, h - lineHeight);
            fm.ascent = own.ascent - extra / 2;
            fm.descent = own.descent + (extra - extra / 2);
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }
        return builder.getWidth(paint);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        float centerY;
        if (centerVertical) {
            centerY = (top + bottom) / 2f;
        } else {
            centerY = y - builder.getHeight(paint) / 2f;
        }
        builder.draw(canvas, x, centerY, paint);
    }
}

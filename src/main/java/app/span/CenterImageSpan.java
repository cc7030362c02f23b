/*
 * Draws an image span whose middle meets the middle of the text: getSize widens the line's metrics
 * so a tall image fits, and draw shifts the canvas so the image's centre sits on the text's
 * centre.
 */
package app.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

/**
 * An image centred on the line's text instead of sitting on its baseline.
 */
public class CenterImageSpan extends ImageSpan {

    public CenterImageSpan(Drawable drawable) {
        super(drawable);
    }

    /**
     * Appends the image; with intrinsicBounds the drawable first takes its own size.
     */
    public static SpannableStringBuilder appendSpan(SpannableStringBuilder builder, CenterImageSpan span, boolean intrinsicBounds) {
        if (intrinsicBounds) {
            Drawable drawable = span.getDrawable();
            // Without this step the caller must set the bounds itself, since both the size and the
            // drawing read them.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        int start = builder.length();
        // A single space is the character that the image replaces.
        builder.append(' ');
        builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        int height = drawable.getBounds().height();
        if (fm != null) {
            Paint.FontMetricsInt paintMetrics = paint.getFontMetricsInt();
            int textHeight = paintMetrics.descent - paintMetrics.ascent;
            int center = paintMetrics.ascent + textHeight / 2;
            // Example: ascent -20 and descent 5 give a center of -8, so a 40-pixel image makes the
            // ascent -28 and the descent 12 and the line grows to hold it; a small image keeps the
            // text's own metrics.
            fm.ascent = Math.min(paintMetrics.ascent, center - height / 2);
            fm.descent = Math.max(paintMetrics.descent, center + height / 2);
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }
        // The width the span takes is the right edge of the drawable's bounds.
        return drawable.getBounds().right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        int center = y + (metrics.descent + metrics.ascent) / 2;
        canvas.save();
        canvas.translate(x, center - drawable.getBounds().height() / 2f);
        drawable.draw(canvas);
        canvas.restore();
    }
}

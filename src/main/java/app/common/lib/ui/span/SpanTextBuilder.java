package app.common.lib.ui.span;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Text content of a tag: its own size and colour, with padding left and right.
 */
public class SpanTextBuilder extends SpanBuilder {

    public CharSequence text = "";
    public int textSize;
    public int textColor = 0xFF000000;
    public int padding;

    public SpanTextBuilder setText(CharSequence text) {
        this.text = text == null ? "" : text;
        return this;
    }

    /**
     * Size in pixels; 0 keeps the size of the line the tag sits in.
     */
    public SpanTextBuilder setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public SpanTextBuilder setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public SpanTextBuilder setPadding(int padding) {
        this.padding = padding;
        return this;
    }

    /**
     * Ends the chain; the content is ready to be put in a background piece or a wrapper.
     */
    public SpanTextBuilder build() {
        return this;
    }

    private Paint textPaint(Paint paint) {
        Paint p = new Paint(paint);
        if (textSize > 0) {
            p.setTextSize(textSize);
        }
        p.setColor(textColor);
        return p;
    }

    @Override
    public int getWidth(Paint paint) {
        return Math.round(textPaint(paint).measureText(text, 0, text.length())) + padding * 2;
    }

    @Override
    public int getHeight(Paint paint) {
        if (height > 0) {
            return height;
        }
        Paint.FontMetricsInt fm = textPaint(paint).getFontMetricsInt();
        return fm.descent - fm.ascent;
    }

    @Override
    public void draw(Canvas canvas, float x, float centerY, Paint paint) {
        Paint p = textPaint(paint);
        Paint.FontMetrics fm = p.getFontMetrics();
        // The baseline that puts the middle of the glyph box on centerY.
        float baseline = centerY - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(text, 0, text.length(), x + padding, baseline, p);
    }
}

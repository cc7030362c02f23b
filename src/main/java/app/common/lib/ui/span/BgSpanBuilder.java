/*
 * Span piece that wraps another piece in a filled background, optionally with round ends, padded
 * by bgPadding on every side. Width and height are the content's plus twice the padding, unless a
 * fixed height is set. draw paints the background centred on centerY and then the content inside
 * it.
 */
package app.common.lib.ui.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * A filled background (rounded when asked) around one content piece, with padding between the
 * background edge and the content.
 */
public class BgSpanBuilder extends SpanBuilder {

    public SpanBuilder content;
    public int bgPadding;
    public int bgColor;
    public boolean round;

    public BgSpanBuilder setContent(SpanBuilder content) {
        this.content = content;
        return this;
    }

    public BgSpanBuilder setBgPadding(int bgPadding) {
        this.bgPadding = bgPadding;
        return this;
    }

    public BgSpanBuilder setBgColor(int bgColor) {
        this.bgColor = bgColor;
        return this;
    }

    /**
     * Corners rounded by half the height, so the tag has round ends.
     */
    public BgSpanBuilder setRound(boolean round) {
        this.round = round;
        return this;
    }

    @Override
    public BgSpanBuilder setHeight(int height) {
        super.setHeight(height);
        return this;
    }

    @Override
    public int getWidth(Paint paint) {
        // For example, content 40 px wide with bgPadding 6 gives 52; with no content the width is
        // just the 12 of padding.
        return (content == null ? 0 : content.getWidth(paint)) + bgPadding * 2;
    }

    @Override
    public int getHeight(Paint paint) {
        // A fixed height replaces content plus padding. The content is still centred on centerY,
        // so a height smaller than the content lets it spill past the background.
        if (height > 0) {
            return height;
        }
        return (content == null ? 0 : content.getHeight(paint)) + bgPadding * 2;
    }

    @Override
    public void draw(Canvas canvas, float x, float centerY, Paint paint) {
        int width = getWidth(paint);
        int h = getHeight(paint);
        Paint bg = new Paint(Paint.ANTI_ALIAS_FLAG);
        bg.setColor(bgColor);
        RectF rect = new RectF(x, centerY - h / 2f, x + width, centerY + h / 2f);
        // A height of 20 gives a radius of 10, which makes each end a half circle.
        float radius = round ? h / 2f : 0f;
        canvas.drawRoundRect(rect, radius, radius, bg);
        if (content != null) {
            // The content is moved right by the padding only; its vertical padding comes from
            // being centred on the same centerY.
            content.draw(canvas, x + bgPadding, centerY, paint);
        }
    }
}

/*
 * Paints a horizontal divider by splitting the bounds into three bands: a left band and a right
 * band in the background colour, and a middle band in the line colour. The constructor reads the
 * margins and colours from application resources. onBoundsChange recomputes the three rectangles
 * that draw fills.
 */
package app.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;

import androidx.annotation.NonNull;

import com.dalbera.lib.app.LibApplication;

import net.playmods.R;

public class SplitLineDrawable extends ColorDrawable {

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public int leftMargin;

    public int rightMargin;

    public RectF leftRect = new RectF();

    public RectF lineRect = new RectF();

    public RectF rightRect = new RectF();

    public int backgroundColor;
    public int lineColor;

    /**
     * Reads resources through the application instance, so that instance must exist before
     * construction.
     */
    public SplitLineDrawable() {
        leftMargin = LibApplication.instance.getResources().getDimensionPixelOffset(R.dimen.common_tag_margin_left);
        rightMargin = LibApplication.instance.getResources().getDimensionPixelOffset(R.dimen.common_margin);

        backgroundColor = LibApplication.instance.getResources().getColor(R.color.color_common_white);
        lineColor = LibApplication.instance.getResources().getColor(R.color.color_line);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        canvas.save();
        paint.setColor(backgroundColor);
        canvas.drawRect(leftRect,paint);
        canvas.drawRect(rightRect,paint);
        paint.setColor(lineColor);
        canvas.drawRect(lineRect,paint);
        canvas.restore();
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        leftRect.set(bounds);
        // Band edges are offsets from zero, not from bounds.left. With a width of 1000, a
        // leftMargin of 40 and a rightMargin of 30, the bands span 0-40, 40-970 and 970-1000.
        leftRect.right = leftMargin;
        lineRect.set(bounds);
        lineRect.left = leftMargin;
        lineRect.right = bounds.width() - rightMargin;
        rightRect.set(bounds);
        rightRect.left = lineRect.right;
    }
}

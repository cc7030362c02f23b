/*
 * A text view that draws a 2dp line in a color resource along its bottom edge. onFinishInflate
 * fixes the line's height and color, onLayout stretches it to the full width at the bottom, and
 * onDraw paints it after the text.
 */
package com.dalbera.lib.widget.dlg;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

import net.playmods.R;

import app.crypto.ScreenHelper;

public class DlgTitleHasLine extends TextView {

    public Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Rect lineRect = new Rect();

    public DlgTitleHasLine(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawRect(lineRect, linePaint);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        linePaint.setColor(getResources().getColor(R.color.color_blue));

        // Only the height is set here, with top still 0, and onLayout reads it back through
        // height(). An instance that is not inflated from XML never gets this call, so its line
        // has zero height.
        lineRect.bottom = ScreenHelper.getInstance().dipToPx(2f);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // For example, a view height of 48 px and a 6 px line give top 42 and bottom 48, while
        // left stays 0.
        lineRect.top = getHeight() - lineRect.height();
        lineRect.right = getWidth();
        lineRect.bottom = getHeight();
    }
}

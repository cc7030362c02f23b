/*
 * Horizontal bar that draws a full-width background pill with a progress pill over it, growing
 * from the left, or from the right in right-to-left layouts. onLayout sets the shared rectangle's
 * top, bottom and corner radius from the view size, and onDraw sets only its left and right.
 * setProgress triggers a redraw, but setMax does not.
 */
package com.dalbera.android.widget.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import net.playmods.R;
import com.dalbera.lib.app.LibApplication;

public class GameDetailStarProgress extends View
{

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RectF progressRect = new RectF();

    public int bgColor;

    public int progressColor;

    public int max;

    public int progress;

    public float cornerRadius;

    public boolean isRtl;

    public GameDetailStarProgress(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
        this.bgColor = this.getResources()
                .getColor(R.color.color_bg);
        this.progressColor = this.getResources()
                .getColor(R.color.color_blue);
        // Keeps the color's RGB bits and replaces its alpha with the view's alpha: at alpha 1.0
        // the top byte becomes 0xFF, and at 0.5 it becomes 127 (0x7F).
        progressColor = progressColor & 0xFFFFFF;
        progressColor |= ((int) (getAlpha() * 255)) << 24;
        this.isRtl = LibApplication.instance.isRtl();
    }

    public GameDetailStarProgress setMax(int max)
    {
        this.max = max;
        return this;
    }

    public GameDetailStarProgress setProgress(int progress)
    {
        this.progress = progress;
        invalidate();
        return this;
    }

    public int getMax()
    {
        return max;
    }

    public int getProgress()
    {
        return progress;
    }


    @Override
    public synchronized void onDraw(Canvas canvas)
    {
        int width = getWidth();
        canvas.save();
        paint.reset();
        //背景绘制
        paint.setColor(bgColor);
        progressRect.left = 0;
        progressRect.right = width;
        canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, paint);
        //进度条绘制
        if (max == 0)
        {
            max = 100;
        }
        // right still holds the full width here, so this line must run before the next one
        // overwrites it: width 200, progress 30 and max 100 give left 140 in RTL and right 60
        // otherwise.
        progressRect.left = isRtl ? width - progressRect.right * progress / max : 0;
        progressRect.right = !isRtl ? progressRect.right * progress / max : width;
        paint.setColor(progressColor);
        canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, paint);
        canvas.restore();

    }


    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b)
    {
        super.onLayout(changed, l, t, r, b);
        cornerRadius = getHeight();
        progressRect.left = 0;
        progressRect.top = 0;
        progressRect.right = getWidth();
        progressRect.bottom = getHeight();
    }
}

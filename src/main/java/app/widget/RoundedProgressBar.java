/*
 * Draws a horizontal progress bar. A rounded background rectangle is overlaid by a rounded fill
 * whose length is progress divided by max of the width; in right-to-left layouts the fill grows
 * from the right. onLayout sets the rectangle and corner radius that onDraw reuses.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dalbera.lib.app.LibApplication;

import net.playmods.R;

public class RoundedProgressBar extends View {
    public int progressValue;
    public int maxValue;
    public int backgroundColor;
    public int progressColor;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public RectF bounds = new RectF();
    public float cornerRadius;
    public boolean rightToLeft;

    public RoundedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundColor = getResources().getColor(R.color.color_bg);

        progressColor = getResources().getColor(R.color.color_blue);
        // Replaces the color's alpha with the view's alpha scaled to 0–255; for example, an alpha
        // of 0.5 gives 127.
        progressColor = progressColor & 0x00FFFFFF | (int) (255.0f * getAlpha()) << 24;
        rightToLeft = LibApplication.instance.isRtl();
    }

    public RoundedProgressBar setMax(int max) {
        maxValue = max;
        return this;
    }

    public RoundedProgressBar setProgress(int progress) {
        progressValue = progress;
        invalidate();
        return this;
    }

    public int getMax() {
        return maxValue;
    }

    public int getProgress() {
        return progressValue;
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        int width = getWidth();

        canvas.save();
        paint.reset();

        paint.setColor(backgroundColor);
        bounds.left = 0;
        bounds.right = width;
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);

        // A max of 0 becomes 100 and stays that way, which keeps the division below away from
        // zero.
        if (maxValue == 0) {
            maxValue = 100;
        }

        // At this point bounds.right still holds the width. With width 200, progress 30 and max
        // 100, the fill spans 0 to 60, or 140 to 200 in right-to-left.
        bounds.left = rightToLeft ? width - bounds.right * progressValue / maxValue : 0;
        bounds.right = !rightToLeft ? bounds.right * progressValue / maxValue : width;
        paint.setColor(progressColor);
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
        canvas.restore();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The radius equals the full height, so both ends are as round as the rectangle allows.
        cornerRadius = getHeight();
        bounds.left = 0;
        bounds.top = 0;
        bounds.right = getWidth();
        bounds.bottom = getHeight();
    }
}

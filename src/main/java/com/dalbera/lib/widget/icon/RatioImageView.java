/*
 * Sizes an image view by its width: onMeasure takes the width from the measure spec and forces an
 * exact height equal to width times mRatio_y divided by mRatio_x.
 */
package com.dalbera.lib.widget.icon;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image whose height follows its width by the ratio mRatio_y : mRatio_x (1:1 until set).
 */
public class RatioImageView extends ImageView {

    public int mRatio_x = 1;
    public int mRatio_y = 1;

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRatio_x(int ratioX) {
        // Values below 1 become 1, so onMeasure never divides by zero.
        this.mRatio_x = Math.max(1, ratioX);
        requestLayout();
    }

    public void setRatio_y(int ratioY) {
        this.mRatio_y = Math.max(1, ratioY);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Integer division drops the remainder: a width of 300 at 16:9 gives 2700 / 16 = 168.
        int height = width * mRatio_y / mRatio_x;
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}

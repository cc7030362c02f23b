package com.dalbera.lib.widget.icon;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.dalbera.lib.app.LibApplication;

/**
 * Image that darkens while pressed (the overlay colour of LibApplication as a colour filter) and,
 * when a ratio is set, takes the height mRatio_y : mRatio_x of its width.
 */
public class RatioColorFilterImageView extends AppCompatImageView {

    /**
     * Width and height parts of the ratio; 0 in either measures the view as usual.
     */
    public int mRatio_x;
    public int mRatio_y;

    public RatioColorFilterImageView(Context context) {
        super(context);
    }

    public RatioColorFilterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatioColorFilterImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRatio(int ratioX, int ratioY) {
        this.mRatio_x = ratioX;
        this.mRatio_y = ratioY;
        requestLayout();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mRatio_x <= 0 || mRatio_y <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = width * mRatio_y / mRatio_x;
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        refreshDrawable();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        refreshDrawable();
    }

    /**
     * Applies the pressed filter to the drawable, or clears it when not pressed.
     */
    public void refreshDrawable() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        if (isPressed()) {
            drawable.setColorFilter(LibApplication.overlayColor, PorterDuff.Mode.SRC_ATOP);
        } else {
            drawable.clearColorFilter();
        }
    }
}

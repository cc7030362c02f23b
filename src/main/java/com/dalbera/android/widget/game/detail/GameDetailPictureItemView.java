/*
 * Sizes a rounded image to a fixed height while keeping the drawable's aspect ratio:
 * setImageDrawable derives scaledWidth from the drawable, and onMeasure then forces that exact
 * width.
 */
package com.dalbera.android.widget.game.detail;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.dalbera.lib.widget.icon.RoundedImageView;

public class GameDetailPictureItemView extends RoundedImageView {
    
    /** 当前宽度 */
    public int scaledWidth;
    
    public GameDetailPictureItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Until a non-null drawable is set, scaledWidth is 0, so the view measures zero wide.
        int newWidthMeasureSpec = MeasureSpec.makeMeasureSpec(scaledWidth, MeasureSpec.EXACTLY);
        super.onMeasure(newWidthMeasureSpec, heightMeasureSpec);
    }
    
    @Override
    public void setImageDrawable(Drawable drawable) {
        if (drawable != null) {
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            // For example, a minimum height of 200 with a 400×300 drawable gives 200*400/300 = 266
            // after integer division; a null drawable keeps the previous width.
            scaledWidth = getSuggestedMinimumHeight() * width / height;
        }
        super.setImageDrawable(drawable);
    }
}

/*
 * An image view that draws one fixed drawable pinned to its bottom-right corner, on top of the
 * image. onLayout resets the drawable's bounds from its intrinsic size on every layout. onDraw
 * paints it after super so it stays above the image.
 */
package com.dalbera.android.widget.dlg;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import net.playmods.R;

public class DlgContentBg extends AppCompatImageView {

    public Drawable mDrawableRightBottom = null;

    public DlgContentBg(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Loaded only in this constructor; the view has no constructor without attrs.
        mDrawableRightBottom = context.getResources().getDrawable(R.drawable.shape_dlg_right_bottom);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mDrawableRightBottom.draw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Example: a 300x200 view with a 40x30 drawable gives bounds (260, 170, 300, 200), flush
        // with the bottom-right edge.
        int mCircleRightLeft =  getWidth() - mDrawableRightBottom.getIntrinsicWidth();
        int mCircleRightTop = getHeight() - mDrawableRightBottom.getIntrinsicHeight();
        int mCircleRightRight = mCircleRightLeft + mDrawableRightBottom.getIntrinsicWidth();
        int mCircleRightBottom = mCircleRightTop + mDrawableRightBottom.getIntrinsicHeight();
        mDrawableRightBottom.setBounds(mCircleRightLeft,  mCircleRightTop, mCircleRightRight, mCircleRightBottom);
    }
}

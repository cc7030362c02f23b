/*
 * An image view that paints one extra drawable, loaded once in the constructor, at its intrinsic
 * size in the bottom-right corner. onLayout places the drawable and onDraw paints it after the
 * image, so it stays on top.
 */
package com.dalbera.lib.widget.dlg;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import net.playmods.R;

public class DlgContentBg extends AppCompatImageView {

    public Drawable mDrawableRightBottom;

    public DlgContentBg(Context context, AttributeSet attrs) {
        super(context, attrs);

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

        // The bounds hug the bottom-right corner. For a 300x200 view and a 24x24 drawable they
        // come out as (276, 176, 300, 200), and they are recomputed on every layout.
        int left1 = getWidth() - mDrawableRightBottom.getIntrinsicWidth();
        int top1 = getHeight() - mDrawableRightBottom.getIntrinsicHeight();
        int right1 = left1 + mDrawableRightBottom.getIntrinsicWidth();
        int bottom1 = top1 + mDrawableRightBottom.getIntrinsicHeight();
        mDrawableRightBottom.setBounds(
                left1,
                top1,
                right1,
                bottom1
        );
    }
}

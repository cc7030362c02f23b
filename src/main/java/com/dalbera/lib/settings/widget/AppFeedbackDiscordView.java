/*
 * A SolidTextView with a semi-transparent horizontal gradient background and a star icon painted
 * at the top of its trailing side. onLayout sizes and places the star, and onDraw paints it after
 * the text so it sits on top.
 */
package com.dalbera.lib.settings.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import com.dalbera.lib.app.LibApplication;
import net.playmods.R;
import com.dalbera.lib.widget.text.SolidTextView;

import app.crypto.Dimens;

public class AppFeedbackDiscordView extends SolidTextView {

    /**
     * Loaded while the view is constructed; its bounds stay empty until the first onLayout.
     */
    public Drawable starDrawable = getResources().getDrawable(R.drawable.icon_app_feedback_star);

    /**
     * 是否相对对齐
     */
    public boolean isRtl = LibApplication.instance.isRtl();

    public AppFeedbackDiscordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public Drawable getShape() {
        GradientDrawable gd = new GradientDrawable();
        int startColor = 0x4CBDC7FF;
        int endColor = 0x4CC8F0EF;
        gd.setColors(new int[]{startColor, endColor});
        // The corner radius follows getMinimumHeight, so a minimum height of 0 gives square
        // corners.
        gd.setCornerRadius(getMinimumHeight());
        gd.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        return gd;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (starDrawable != null) {
            // Drawn after super.onDraw so it is painted over the text and background.
            starDrawable.draw(canvas);
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (starDrawable != null) {
            // In RTL the star sits MARGIN_START from the left. Otherwise its right edge sits
            // MARGIN_START in from the right edge.
            int left = Dimens.MARGIN_START;
            if (!isRtl) {
                left = getWidth() - left - starDrawable.getIntrinsicWidth();
            }
            int top = Dimens.MARGIN_TOP;
            int right = left + starDrawable.getIntrinsicWidth();
            // The star is square, using the intrinsic width for both sides. Left-to-right example:
            // width 300, MARGIN_START 16 and intrinsic width 24 give left 260 and right 284.
            int bottom = top + starDrawable.getIntrinsicWidth();
            starDrawable.setBounds(
                    left,
                    top,
                    right,
                    bottom);
        }
    }
}

/*
 * Image view that draws a delete icon over its image in the top-right corner while the view is
 * selected. The constructor loads the icon and an inset from resources, onLayout places the icon
 * from the current width, and onDraw paints it after the base image, so the icon only lands in
 * place once layout has run.
 */
package com.dalbera.android.widget.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import net.playmods.R;
import com.dalbera.lib.widget.icon.RatioColorFilterImageView;

public class PictureIconView extends RatioColorFilterImageView {
    public Drawable deleteIcon;
    public int radius;

    public PictureIconView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        radius = context.getResources().getDimensionPixelOffset(R.dimen.common_dlg_radius);
        deleteIcon = getResources().getDrawable(R.drawable.icon_del_blue);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isSelected()) {
            // The icon's bounds come from onLayout; it is drawn after super.onDraw so it sits on
            // top of the image.
            deleteIcon.draw(canvas);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Place the delete icon in the top-right corner, inset by the radius
        int x = getWidth() - radius - deleteIcon.getIntrinsicWidth();
        int y = radius;
        // For example, with width 200, radius 16 and a 24x24 icon, x is 160 and the bounds are
        // 160..184 across and 16..40 down.
        deleteIcon.setBounds(x, y, x + deleteIcon.getIntrinsicWidth(), y + deleteIcon.getIntrinsicHeight());
    }

}

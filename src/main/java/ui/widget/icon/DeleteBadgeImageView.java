/*
 * Rounded image that draws a delete icon over its top-right corner while selected. onLayout fixes
 * the icon's bounds at its intrinsic size against the right edge, and onDraw paints it after the
 * image so it lies on top.
 */
package ui.widget.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.dalbera.lib.widget.icon.RoundedImageView;

import net.playmods.R;

public class DeleteBadgeImageView extends RoundedImageView {
    public Drawable deleteIcon;

    public DeleteBadgeImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        deleteIcon = getResources().getDrawable(R.drawable.icon_del_red_2);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isSelected()) deleteIcon.draw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Example: a 200 px wide view with a 40 by 40 icon gives bounds 160,0 to 200,40.
        int xOffset = getWidth() - deleteIcon.getIntrinsicWidth();
        deleteIcon.setBounds(xOffset, 0, xOffset + deleteIcon.getIntrinsicWidth(), 0 + deleteIcon.getIntrinsicHeight());
    }
}

/*
 * LinearLayout drawn with rounded corners through RoundCornerHelper, using common_margin_10 as
 * radius. draw paints the view and its children into a new layer, then passes the canvas and that
 * layer's save count to the helper; onLayout gives the helper bounds inset by start, end and
 * bottom padding.
 */
package ui.widget.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import helper.view.RoundCornerHelper;

import net.playmods.R;

public class ShadowLinearLayout extends LinearLayout {
    public RoundCornerHelper cornerHelper;

    public ShadowLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        cornerHelper = new RoundCornerHelper(this);
        float radius = getResources().getDimension(R.dimen.common_margin_10);
        cornerHelper.setCornerRadius(radius);
    }

    @Override
    public void draw(Canvas canvas) {
        int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        super.draw(canvas);
        cornerHelper.drawRoundCorner(canvas, save);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Example: 300 by 200 with 10 px start and end padding and 8 px bottom padding gives 10,0
        // to 290,192.
        cornerHelper.setBounds(getPaddingStart(), 0, getWidth() - getPaddingEnd(), getHeight() - getPaddingBottom());
    }
}

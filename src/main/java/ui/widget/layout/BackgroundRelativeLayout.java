/*
 * RelativeLayout that paints a recommendation background drawable stretched over its whole area.
 * onLayout sizes the drawable to the view on each layout pass and onDraw paints it; onDraw runs
 * before the children are drawn, so they appear on top.
 */
package ui.widget.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import net.playmods.R;

public class BackgroundRelativeLayout extends RelativeLayout {
    public Drawable recommendBackground;

    public BackgroundRelativeLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        recommendBackground = getResources().getDrawable(R.drawable.icon_game_home_recommend_bg);
        // A ViewGroup skips onDraw unless told it draws.
        setWillNotDraw(false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        recommendBackground.draw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // getBounds returns the drawable's own rect, so setting its fields resizes the drawable in
        // place.
        Rect rect = recommendBackground.getBounds();
        rect.left = 0;
        rect.top = 0;
        rect.right = getWidth();
        rect.bottom = getHeight();
    }
}

/*
 * Row of three guide-page indicators, the one at selectedIndex drawn with the selected drawable
 * and the rest with the normal one. The constructor reads the starting index from the
 * GuideIndicator attributes and the indicator width and gap from dimension resources; setIndex
 * moves the selection and invalidates so onDraw repaints.
 */
package ui.widget.icon;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import net.playmods.R;

public class GuideIndicatorView extends View {
    public Drawable normalIndicator;
    public Drawable selectedIndicator;

    public int indicatorSpacing;
    public int indicatorWidth;

    public int selectedIndex;
    public int indicatorCount;

    public GuideIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        normalIndicator = getResources().getDrawable(R.drawable.icon_guide_indicator);
        selectedIndicator = getResources().getDrawable(R.drawable.icon_guide_indicator_pre);
        TypedArray array = context.obtainStyledAttributes(attrs, net.playmods.R.styleable.GuideIndicator);
        selectedIndex = array.getInt(1, 0);
        indicatorCount = array.getInt(0, 0);
        array.recycle();
        indicatorWidth = getResources().getDimensionPixelOffset(R.dimen.common_margin_15);
        indicatorSpacing = getResources().getDimensionPixelOffset(R.dimen.common_margin_5);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The row width uses the selected drawable's intrinsic width and the start offset centres
        // it: intrinsic width 30, gap 10 and a 330 px view without padding give a total of 110 and
        // a start of 110.
        int indicatorsWidth = (3 * selectedIndicator.getIntrinsicWidth()) + (indicatorSpacing * 2);
        int spacing = (getWidth() - getPaddingStart() - getPaddingEnd() - indicatorsWidth) / 2;
        for (int i = 0; i < 3; i++) {
            Drawable indicator = selectedIndex == i ? selectedIndicator : normalIndicator;
            int width = this.indicatorWidth;
            // Each indicator is indicatorWidth wide and full view height; with width 30 and gap 10
            // the left edges are 110, 150 and 190.
            int offsetX = spacing + (i * (indicatorSpacing + width));
            indicator.setBounds(offsetX, 0, offsetX + width, getHeight());
            indicator.draw(canvas);
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * An index outside 0 to 2 leaves every indicator in the normal drawable.
     */
    public void setIndex(int index) {
        selectedIndex = index;
        invalidate();
    }
}

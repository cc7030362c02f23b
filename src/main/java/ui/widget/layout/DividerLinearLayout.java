/*
 * Vertical stack that leaves a gap of dividerHeight between neighbouring children and paints the
 * divider drawable into each gap. The constructor reads these settings from the CustomGridLayout
 * attributes; onMeasure adds the gaps to LinearLayout's measured height, onLayout places the
 * children itself, and onDraw fills the gaps.
 */
package ui.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import net.playmods.R;

public class DividerLinearLayout extends LinearLayout {
    public int dividerPaddingStart;
    public int dividerPaddingEnd;
    public int dividerHeight;

    public Drawable divider;

    public DividerLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dividerPaddingStart = 0;
        dividerPaddingEnd = 0;
        dividerHeight = 0;

        divider = null;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomGridLayout);
        // Attribute indexes: 5 is the gap height, 1 px by default, 0 the drawable, 3 and 4 the
        // start and end insets.
        dividerHeight = typedArray.getDimensionPixelOffset(5, 1);
        divider = typedArray.getDrawable(0);
        dividerPaddingStart = typedArray.getDimensionPixelOffset(3, 0);
        dividerPaddingEnd = typedArray.getDimensionPixelOffset(4, 0);
        typedArray.recycle();
        // A ViewGroup otherwise skips onDraw, and no divider would appear.
        setWillNotDraw(false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Canvas canvas1 = canvas;
        canvas1.save();
        if (divider != null) {
            // No divider follows the last child; with no drawable the gaps stay empty.
            for (int i = 0; i < getChildCount() - 1; ++i) {
                View view = getChildAt(i);
                int left = getPaddingStart() + dividerPaddingStart;
                int top = view.getBottom();
                int right = getWidth() - getPaddingEnd() - dividerPaddingEnd;
                int bottom = top + dividerHeight;
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
        }
        canvas1.restore();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = 0;
        int w = getWidth();
        int childCount = getChildCount();
        // Each child spans the full width from top 0, ignoring padding and gravity: three 100 px
        // children with a 2 px gap sit at tops 0, 102 and 204.
        for (int i = 0; i < childCount; ++i) {
            View child = getChildAt(i);
            int height = child.getMeasuredHeight();
            child.layout(0, top, w, top + height);
            top += height + dividerHeight;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredHeight = getMeasuredHeight();
        // Adds one gap per pair of neighbours, e.g. 300 + 2 * 2 = 304; with no children it
        // subtracts one gap.
        int height = measuredHeight + (getChildCount() - 1) * dividerHeight;
        setMeasuredDimension(getMeasuredWidth(), height);
    }
}

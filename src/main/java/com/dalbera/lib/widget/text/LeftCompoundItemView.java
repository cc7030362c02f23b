/*
 * Centers a left icon and the text as one horizontal group and centers both vertically inside the
 * padding, using the left compound drawable and a compound padding that is just the icon width
 * plus the gap.
 */
package com.dalbera.lib.widget.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public class LeftCompoundItemView extends CompoundDrawableItemView {

    public LeftCompoundItemView(Context context) {
        super(context);
    }

    public LeftCompoundItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void drawCompoundDrawables(Canvas canvas, float maxLength, int visibleWidth, int visibleHeight) {
        Drawable drawable = getCompoundDrawable(0);
        if (drawable != null) {
            // Example: visibleWidth 200, text 80, icon 24 and gap 8 give (200 - 32 - 80) / 2 = 44
            // plus the start padding; the text then starts at 44 + 32 = 76.
            mLeft = (int) ((visibleWidth - getCompoundPaddingLeft() - maxLength) / 2) + getPaddingStart();
            mTop = (visibleHeight - drawable.getIntrinsicHeight()) / 2 + getPaddingTop();
            drawable.setBounds(mLeft, mTop, mLeft + drawable.getIntrinsicWidth(), mTop + drawable
                    .getIntrinsicHeight());
            drawable.draw(canvas);
            mLeft += getCompoundPaddingLeft();
        } else {
            mLeft = (int) ((visibleWidth - maxLength) / 2 + getPaddingStart());
        }
        // Baseline that centers the text box: ascent is negative, so height 48, ascent -30 and
        // descent 8 give (48 + 30 - 8) / 2 = 35.
        mTop = getPaddingTop() + (int) ((visibleHeight - getPaint().ascent() - getPaint()
                .descent()) / 2);

    }

    @Override
    public int getCompoundPaddingLeft() {
        Drawable drawable = getCompoundDrawable(0);
        // Leaves out the view's own left padding, and is 0 when there is no left drawable.
        return drawable == null ? 0 : drawable.getIntrinsicWidth() + getCompoundDrawablePadding();
    }
}

package com.dalbera.lib.widget.text;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text view whose compound drawables (left, top, right, bottom) are all drawn at one size,
 * {@link #getCompoundWidth()} by {@link #getCompoundHeight()}, whatever their own size; a size of
 * 0 or less keeps the drawable's own.
 */
public class CompoundTextView extends TextView {

    public CompoundTextView(Context context) {
        this(context, null);
    }

    public CompoundTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CompoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Drawables set in the layout are sized like those set later.
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    public int getCompoundWidth() {
        return 0;
    }

    public int getCompoundHeight() {
        return 0;
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        setCompoundDrawables(sized(left), sized(top), sized(right), sized(bottom));
    }

    private Drawable sized(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        int width = getCompoundWidth() > 0 ? getCompoundWidth() : drawable.getIntrinsicWidth();
        int height = getCompoundHeight() > 0 ? getCompoundHeight() : drawable.getIntrinsicHeight();
        drawable.setBounds(0, 0, Math.max(width, 0), Math.max(height, 0));
        return drawable;
    }
}

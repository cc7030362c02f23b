package com.dalbera.lib.widget.text;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text on a solid rounded shape. {@link #setShapeColor(int)} fills the shape with a colour
 * resource; until then the view draws the background its layout gives it.
 */
public class SolidTextView extends AppCompatTextView {

    public final GradientDrawable shape = new GradientDrawable();

    public SolidTextView(Context context) {
        this(context, null);
    }

    public SolidTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shape.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics()));
    }

    /**
     * Fills the shape with the colour resource and shows it as the background.
     */
    public void setShapeColor(int colorRes) {
        setShapeColorInt(getResources().getColor(colorRes));
    }

    /**
     * Fills the shape with the colour value and shows it as the background.
     */
    public void setShapeColorInt(int color) {
        shape.setColor(color);
        setBackground(getShape());
    }

    /**
     * The background that the colour setters show; a subclass may give its own.
     */
    public Drawable getShape() {
        return shape;
    }
}

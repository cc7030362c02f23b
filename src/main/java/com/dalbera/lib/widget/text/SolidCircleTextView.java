/*
 * A TextView whose background is a ripple over a filled capsule with corner radius half the view
 * height. The constructor reads a fill color list and a ripple color from the SolidTextView
 * attributes, falling back to color_ripple for the ripple. The capsule is drawn by a RectShape
 * that fills the bounds field, which onLayout keeps at the view's size, and its color depends only
 * on the view's selected flag.
 */
package com.dalbera.lib.widget.text;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.AttributeSet;

import net.playmods.R;

import androidx.appcompat.widget.AppCompatTextView;

public class SolidCircleTextView extends AppCompatTextView {

    public RippleDrawable rippleDrawable;
    public Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Fill color list for the capsule, not for the text; when the attribute is absent it is null
     * and no capsule is drawn.
     */
    public ColorStateList textColor;
    public RectF bounds = new RectF();

    public SolidCircleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray types = context.obtainStyledAttributes(attrs, R.styleable.SolidTextView);
        textColor = types.getColorStateList(R.styleable.SolidTextView_SolidTextView_color);
        ColorStateList colorStateList = types.getColorStateList(R.styleable.SolidTextView_SolidTextView_ripple);
        // Both values are read before recycle, since the TypedArray must not be used after it.
        types.recycle();
        if (colorStateList == null) {
            colorStateList = getResources().getColorStateList(R.color.color_ripple);
        }
        rippleDrawable = new RippleDrawable(colorStateList, getShape(), null);
        setBackgroundDrawable(rippleDrawable);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    private Drawable getShape() {
        ShapeDrawable paintDrawable = new ShapeDrawable(new RectShape() {
            @Override
            public void draw(Canvas canvas, Paint paint) {
                if (textColor == null) {
                    return;
                }
                // Only the selected state is checked; otherwise the color for an empty state is
                // used, else the default color.
                fillPaint.setColor(textColor.getColorForState(isSelected() ? new int[]{android.R.attr.state_selected} : new int[]{}, textColor.getDefaultColor()));
                // Draws into the view-sized bounds rather than the shape's own bounds, and ignores
                // the paint passed in.
                canvas.drawRoundRect(bounds, getHeight() / 2f, getHeight() / 2f, fillPaint);
            }
        });
        return paintDrawable;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Bounds follow every layout, so the capsule matches a new size.
        bounds.left = 0;
        bounds.top = 0;
        bounds.right = getWidth();
        bounds.bottom = getHeight();
    }
}

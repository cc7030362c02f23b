/*
 * A TextView base that paints its own text at a point held in mLeft and mTop. onDraw measures the
 * text width, resets both fields to 0, and hands that width and the area inside the padding to
 * drawCompoundDrawables, which a subclass overrides to draw an icon and move the point. drawText
 * then paints the text there. onDraw does not call the superclass drawing, so the text appears
 * only through drawText. Helpers read compound drawables and colors, and two of them can resize a
 * drawable through reflection.
 */
package com.dalbera.lib.widget.text;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.lang.reflect.Field;

public class CompoundDrawableItemView extends AppCompatTextView {
    
    /**
     * Text origin for drawText: mLeft is the x where the text starts and mTop is the y of its
     * baseline, set again on every frame.
     */
    public int mLeft;
    public int mTop;
    
    public CompoundDrawableItemView(Context context) {
        super(context);
    }
    
    public CompoundDrawableItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    /**
     * Does nothing here, so a plain instance draws its text with its start and baseline at 0, 0.
     */
    public void drawCompoundDrawables(
        Canvas canvas, float maxLength, int visibleWidth, int visibleHeight) {
    }
    
    public void drawText(Canvas canvas) {
        if (getText() != null) {
            // Size and state color are refreshed before each draw, so a changed text size or a
            // pressed or selected state shows in the next frame.
            measurePaintInfo(getPaint(), getTextColor());
            canvas.drawText(getText(), 0, getText().length(), mLeft, mTop, getPaint());
        }
    }
    
    public Drawable getCompoundDrawable(int postion) {
        return getCompoundDrawables()[postion];
    }
    
    public int[] getState() {
        return getDrawableState();
    }
    
    public ColorStateList getTextColor() {
        return getTextColors();
    }
    
    /**
     * Left edge that centers the drawable, the drawable padding and the text as one group: width
     * 200, text 80, padding 10 and icon 30 give (200 - 80 - 10 - 30) / 2 = 40.
     */
    public int measureDrawableLeft(Drawable drawable, float maxLength) {
        return (int) ((getWidth() - maxLength - getCompoundDrawablePadding() - drawable
            .getIntrinsicWidth())
            / 2.0f);
    }
    
    /**
     * Places the drawable flush with the bottom edge: height 48 and icon 24 give 24.
     */
    public int measureDrawableTop(Drawable drawable) {
        return getHeight() - drawable.getIntrinsicHeight();
    }
    
    public void measurePaintInfo(Paint paint, ColorStateList color) {
        getPaint().setTextSize(getTextSize());
        // Uses the color for the current drawable state, falling back to the list's default color.
        paint.setColor(color.getColorForState(getState(), color.getDefaultColor()));
    }
    
    @Override
    public void onDraw(Canvas canvas) {
        float maxWidth = getPaint().measureText(getText().toString());
        
        mLeft = 0;
        mTop = 0;
        drawCompoundDrawables(
            canvas,
            maxWidth,
            getWidth() - getPaddingStart() - getPaddingEnd(),
            getHeight() - getPaddingTop() - getPaddingBottom());
        drawText(canvas);
    }
    
    public void setDrawableHeight(Drawable drawable, int h) {
        setField(drawable, drawable.getClass(), "mBitmapHeight", h);
    }
    
    public void setDrawableWidth(Drawable drawable, int w) {
        setField(drawable, drawable.getClass(), "mBitmapWidth", w);
    }
    
    /**
     * getDeclaredField searches only the given class, not its superclasses, so the field must be
     * declared on the drawable's own class; any failure is printed and swallowed, leaving the
     * object unchanged.
     */
    public void setField(Object obj, Class<?> cls, String field, Object value) {
        try {
            Field f = cls.getDeclaredField(field);
            f.setAccessible(true);
            f.set(obj, value);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}

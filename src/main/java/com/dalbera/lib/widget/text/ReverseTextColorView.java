package com.dalbera.lib.widget.text;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Underlined link text whose colour turns to its reverse (each colour channel inverted, alpha
 * kept) while it is pressed, so a tap shows at once.
 */
public class ReverseTextColorView extends AppCompatTextView {

    public ReverseTextColorView(Context context) {
        this(context, null);
        setTextColor(reverseOnPress(getCurrentTextColor()));
    }

    public ReverseTextColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * A colour list that shows the reverse of the current text colour while pressed.
     */
    public static ColorStateList reverseOnPress(int color) {
        int reverse = (color & 0xFF000000) | (~color & 0x00FFFFFF);
        return new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_pressed}, new int[]{}},
                new int[]{reverse, color});
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        setTextColor(reverseOnPress(getCurrentTextColor()));
    }
}

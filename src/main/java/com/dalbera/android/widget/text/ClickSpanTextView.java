package com.dalbera.android.widget.text;

import android.content.Context;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import android.text.method.LinkMovementMethod;

/**
 * 将触摸事件交给 LinkMovementMethod 处理的 TextView
 */
public class ClickSpanTextView extends AppCompatTextView {

    public ClickSpanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a LinkMovementMethod over spannable text gets the event. In every other case
        // false is returned, and the base TextView touch handling never runs.
        if (getMovementMethod() instanceof LinkMovementMethod && getText() instanceof Spannable) {
            boolean tmp = getMovementMethod().onTouchEvent(this, (Spannable) getText(), event);
            if (tmp) {
                return tmp;
            } else {
                return false;
            }
        }
        return false;
    }
}

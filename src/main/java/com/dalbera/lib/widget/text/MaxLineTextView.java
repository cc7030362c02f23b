package com.dalbera.lib.widget.text;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view that tells its listener each time it is laid out, when its line count is known.
 */
public class MaxLineTextView extends AppCompatTextView {

    public OnMaxLineTextViewListener listener;

    public MaxLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnMaxLineTextViewListener(OnMaxLineTextViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (listener != null) {
            listener.onLineCountChanged();
        }
    }

    public interface OnMaxLineTextViewListener {
        void onLineCountChanged();
    }
}

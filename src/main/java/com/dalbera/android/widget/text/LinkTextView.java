/*
 * Each touch is mapped to a character offset in the text layout, the PressableSpan at that offset
 * is looked up, and mObjectBean holds the armed span between events. release clears the pressed
 * look and the field; it runs on cancel, on a move or up off the span, and before each new down.
 * Events not consumed here fall through to normal TextView handling.
 */
package com.dalbera.android.widget.text;

import android.content.Context;
import android.text.Layout;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import app.text.span.PressableSpan;

/**
 * TextView that tracks a pressed PressableSpan itself: a down arms a clickable span, and an up on
 * that same span clicks it.
 */
public class LinkTextView extends AppCompatTextView {

    /**
     * Span armed by the last down; null when no press is in progress.
     */
    public PressableSpan mObjectBean;

    public LinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PressableSpan[] links;
        int action = event.getAction();
        // With no armed span, only a down needs hit-testing; every other event goes straight to
        // TextView.
        if (mObjectBean == null && action != MotionEvent.ACTION_DOWN) {
            return super.onTouchEvent(event);
        }

        int x = (int) event.getX();
        int y = (int) event.getY();

        // Converts view coordinates to layout coordinates by subtracting padding and adding
        // scroll: a touch at x 50 with 10 px left padding and 5 px horizontal scroll maps to
        // layout x 45.
        x -= getTotalPaddingLeft();
        y -= getTotalPaddingTop();

        x += getScrollX();
        y += getScrollY();

        Layout layout = getLayout();
        // getLineForVertical maps a y below the text to the last line, so the line-bounds check
        // that follows rejects touches outside any line.
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);

        //顶部区间，即在行上才使用getSpans
        if (y <= layout.getLineBottom(line) && layout.getLineTop(line) <= y) {
            Spanned buffer = (Spanned) getText();
            links = buffer.getSpans(off, off, PressableSpan.class);
        } else {
            links = null;
        }

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                release();
                mObjectBean = null;
                // Only the first span at the offset counts, and only if it is pressable; otherwise
                // the down is left to TextView.
                if (links != null && links.length != 0 && links[0].isPressable()) {
                    mObjectBean = links[0];
                    mObjectBean.setPressed(true);
                    invalidate();
                    return true;
                }
                break;

            case MotionEvent.ACTION_UP:
                // A click fires only when the up lands on the same span the down armed; lifting
                // elsewhere just clears the press.
                if (links != null && links.length != 0 && links[0].equals(mObjectBean)) {
                    mObjectBean.onClick(this);
                    release();
                    return true;
                } else {
                    release();
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                release();
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving within the armed span keeps it pressed and consumes the event; moving off
                // disarms it, so a later up on that span will not click.
                if (links != null && links.length != 0 && links[0].equals(mObjectBean)) {
                    mObjectBean.setPressed(true);
                    return true;
                } else {
                    release();
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Resetting the pressed state and redrawing removes the span's pressed look before the field
     * is cleared.
     */
    private void release() {
        if (mObjectBean != null) {
            mObjectBean.setPressed(false);
            invalidate();
            mObjectBean = null;
        }
    }
}

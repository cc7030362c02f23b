/*
 * Text view that gives PressableSpan spans pressed feedback and click handling. onTouchEvent maps
 * the touch point to a character offset in the text layout and finds the span at that offset. It
 * tracks one pressed span across down, move, up and cancel events. A click fires only when the
 * finger lifts over the same span it went down on. Events it does not claim fall through to the
 * base TextView.
 */
package app.ui.text;

import android.content.Context;
import android.text.Layout;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import app.text.span.PressableSpan;

public class SpanTouchTextView extends AppCompatTextView {
    public PressableSpan pressedSpan;

    public SpanTouchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.pressedSpan = null;
    }

    private void clearPressedSpan() {
        PressableSpan span = this.pressedSpan;
        if (span != null) {
            span.setPressed(false);
            invalidate();
            this.pressedSpan = null;
        }
    }

    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent event) {
        PressableSpan[] clickableSpans;
        int action = event.getAction();
        // While no span is pressed, only a down event (action 0) can start tracking; every other
        // event goes straight to the base view.
        if (this.pressedSpan == null && action != 0) {
            return super.onTouchEvent(event);
        }
        int x = (int) event.getX();
        int y = (int) event.getY();
        // Converts view coordinates to layout coordinates by removing the total padding and adding
        // the scroll offset.
        int x2 = x - getTotalPaddingLeft();
        int y2 = y - getTotalPaddingTop();
        int x3 = x2 + getScrollX();
        int y3 = y2 + getScrollY();
        Layout layout = getLayout();
        int line = layout.getLineForVertical(y3);
        int off = layout.getOffsetForHorizontal(line, x3);
        // getLineForVertical clamps to the first or last line, so touches above or below that
        // line's bounds match no span.
        if (y3 > layout.getLineBottom(line) || layout.getLineTop(line) > y3) {
            clickableSpans = null;
        } else {
            Spanned buffer = (Spanned) getText();
            clickableSpans = buffer.getSpans(off, off, PressableSpan.class);
        }
        switch (action) {
            case 0:
                clearPressedSpan();
                this.pressedSpan = null;
                // Only the first span at the offset is considered, and only if it reports itself
                // pressable.
                if (clickableSpans != null && clickableSpans.length != 0 && clickableSpans[0].isPressable()) {
                    this.pressedSpan = clickableSpans[0];
                    this.pressedSpan.setPressed(true);
                    invalidate();
                    return true;
                }
                break;
            case 1:
                if (clickableSpans != null && clickableSpans.length != 0 && clickableSpans[0].equals(this.pressedSpan)) {
                    this.pressedSpan.onClick(this);
                    clearPressedSpan();
                    return true;
                }
                clearPressedSpan();
                break;
            case 2:
                // A move keeps the press while the finger stays over the same span and drops it
                // once the finger leaves.
                if (clickableSpans != null && clickableSpans.length != 0 && clickableSpans[0].equals(this.pressedSpan)) {
                    this.pressedSpan.setPressed(true);
                    return true;
                }
                clearPressedSpan();
                break;
            case 3:
                clearPressedSpan();
                break;
        }
        return super.onTouchEvent(event);
    }
}

package app.text.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A tappable piece of text that the text view marks as pressed while a finger is on it
 * (SpanTouchTextView, LinkTextView); the pressed span is drawn on a grey background.
 */
public abstract class PressableSpan extends ClickableSpan {

    public boolean pressed;

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    public boolean isPressable() {
        return true;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        super.updateDrawState(paint);
        if (pressed) {
            paint.bgColor = 0xFFDDDDDD;
        }
    }
}

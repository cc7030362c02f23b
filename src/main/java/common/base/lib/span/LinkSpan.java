package common.base.lib.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A tappable piece of text in its own colour, without the underline of a plain link. The page
 * says what a tap does in onClick.
 */
public abstract class LinkSpan extends ClickableSpan {

    public int color;
    public boolean hasColor;

    public void setColor(int color) {
        this.color = color;
        this.hasColor = true;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        super.updateDrawState(paint);
        if (hasColor) {
            paint.setColor(color);
        }
        paint.setUnderlineText(false);
    }
}

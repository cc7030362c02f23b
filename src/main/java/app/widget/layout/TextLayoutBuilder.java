package app.widget.layout;

import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

/**
 * Builds the text layout a view draws itself (beside its own text): one line, ellipsized at the
 * width when singleLine, else wrapped at the width; as wide as the text when no width is given.
 */
public class TextLayoutBuilder {

    private CharSequence text = "";
    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private int width;
    private boolean singleLine;
    private boolean center;

    public TextLayoutBuilder text(CharSequence text) {
        this.text = text == null ? "" : text;
        return this;
    }

    public TextLayoutBuilder textColor(int color) {
        paint.setColor(color);
        return this;
    }

    /**
     * @param size text size in pixels
     */
    public TextLayoutBuilder textSize(int size) {
        paint.setTextSize(size);
        return this;
    }

    public TextLayoutBuilder typeface(Typeface typeface) {
        paint.setTypeface(typeface);
        return this;
    }

    public TextLayoutBuilder width(int width) {
        this.width = width;
        return this;
    }

    public TextLayoutBuilder singleLine(boolean singleLine) {
        this.singleLine = singleLine;
        return this;
    }

    public TextLayoutBuilder center(boolean center) {
        this.center = center;
        return this;
    }

    public Layout build() {
        int textWidth = (int) Math.ceil(Layout.getDesiredWidth(text, paint));
        int layoutWidth = width > 0 ? width : textWidth;
        CharSequence shown = singleLine && width > 0
                ? TextUtils.ellipsize(text, paint, width, TextUtils.TruncateAt.END) : text;
        Layout.Alignment alignment = center ? Layout.Alignment.ALIGN_CENTER : Layout.Alignment.ALIGN_NORMAL;
        return new StaticLayout(shown, paint, Math.max(layoutWidth, 1), alignment, 1.0f, 0.0f, false);
    }
}

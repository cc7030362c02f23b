/*
 * Compound-drawable text view that ignores the normal text drawing and paints its own single-line
 * layout beside the drawables. setTextAndLayout builds the layout from the given text in gray,
 * with the app typeface and optional bold, and then requests a redraw. onDraw places the first
 * line centered vertically, on the right for left-to-right locales and on the left for
 * right-to-left ones. Nothing is drawn until text has been set to something non-empty.
 */
package com.dalbera.android.widget.text.manager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import net.playmods.R;
import com.dalbera.android.application.DalberaApplication;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.widget.text.CompoundTextView;

import core.base.app.widget.text.LayoutBuilder;
import app.crypto.ScreenHelper;

public class UserManagerItemView extends CompoundTextView {

    /**
     * Cached vertical offset; zero means it has not been computed yet.
     */
    public float textOffsetY = 0.0f;

    /**
     * Null until setTextAndLayout runs; onDraw only reads it when text is non-empty, and text is
     * set in the same call.
     */
    public Layout layout = null;
    public CharSequence text = null;

    /**
     * Read once at construction; it picks which side onDraw places the text on.
     */
    public boolean rtl = false;

    public UserManagerItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        rtl = LibApplication.instance.isRtl();
    }

    public void setTextAndLayout(CharSequence text, int textSize, boolean needBold) {
        this.text = text;
        layout = new LayoutBuilder()
                .setText(this.text)
                .setTextColor(getResources().getColor(R.color.color_text_gray))
                .setTextSize(ScreenHelper.getInstance().toPx(textSize))
                .setBold(needBold)
                .setTypeface(DalberaApplication.instance.typeface)
                .build();
        // The layout is drawn in onDraw, so the view has to be redrawn to show the new text.
        invalidate();
    }

    @Override
    public int getCompoundWidth() {
        return 33;
    }

    @Override
    public int getCompoundHeight() {
        return 33;
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(@Nullable Drawable left, @Nullable Drawable top, @Nullable Drawable right, @Nullable Drawable bottom) {
        // The array is ordered left, top, right, bottom, so index 2 is right and index 3 is
        // bottom.
        Drawable[] drawables = getCompoundDrawables();
        // Keep the current right drawable when none is given and a bottom drawable is set
        if (right == null && drawables != null && drawables.length == 4) {
            if (drawables[3] != null) {
                right = drawables[2];
            }
        }
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    @Override
    public void  onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (TextUtils.isEmpty(text)) {
            return;
        }
        canvas.save();
        // Center the first line vertically; computed once
        if (this.textOffsetY == 0.0f)
            this.textOffsetY = (getHeight() -
                    (layout.getLineBottom(0) - layout.getLineTop(0))) / 2;
        // The whole expression after ':' is the left-to-right branch, which right-aligns the line.
        // Example: width 200, right compound padding 40, drawable padding 4 and line width 60 give
        // 200 - 40 + 4 - 60 = 104.
        canvas.translate(rtl ? (getCompoundPaddingLeft() + getCompoundDrawablePadding()) : getWidth()
                - getCompoundPaddingRight() + getCompoundDrawablePadding() - layout.getLineWidth(0),
                this.textOffsetY);
        layout.draw(canvas);
        canvas.restore();

    }

    /**
     * Shortcut for size 12, not bold; the size goes through ScreenHelper.toPx.
     */
    public void setSequence(CharSequence text){
        setTextAndLayout(text, 12, false);
    }
}

/*
 * A CompoundTextView row that paints one extra text layout itself. In left-to-right the text sits
 * near the right edge; in RTL it starts after the left padding; in both cases it is centred
 * vertically. setTextLayout builds that layout and requests a redraw, and onDraw positions it and
 * draws it over the normal TextView content. Compound icons have a fixed size of Dimens.ICON_SIZE,
 * and an existing right drawable is kept when a caller passes none.
 */
package com.dalbera.lib.settings.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.dalbera.lib.app.LibApplication;
import net.playmods.R;
import com.dalbera.lib.widget.text.CompoundTextView;

import app.crypto.Dimens;
import app.widget.layout.TextLayoutBuilder;

public class AboutItemView extends CompoundTextView {

    /**
     * 是否相对对齐
     */
    public boolean isRtl = LibApplication.instance.isRtl();

    public AboutItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Vertical offset of the extra text, computed on the first draw and then cached. A later
     * change of height or font keeps the old offset.
     */
    public float textOffsetY = 0;
    public Layout layout = null;
    public CharSequence text = null;

    /**
     * ellipsize only sets singleLine on the builder. The colour is fixed to color_text_gray and
     * the typeface follows this view's own.
     */
    public void setTextLayout(CharSequence charSequence, int size, boolean ellipsize) {
        this.text = charSequence;
        //这里创建文本的layout,注意字体要和TextView的相同
        layout = new TextLayoutBuilder()
                .text(this.text)
                .textColor(getResources().getColor(R.color.color_text_gray))
                .textSize(size)
                .singleLine(ellipsize)
                .typeface(getTypeface())
                .build();

        invalidate();
    }

    @Override
    public int getCompoundHeight() {
        return Dimens.ICON_SIZE;
    }

    @Override
    public int getCompoundWidth() {
        return Dimens.ICON_SIZE;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!TextUtils.isEmpty(this.text)) {
            canvas.save(); //一定要先save
            //制定要绘制文本的起始位置
            if (textOffsetY == 0) {
                textOffsetY = (getHeight() - (layout.getLineBottom(0) - layout.getLineTop(0))) / 2;
            }
            // Left-to-right example: width 300, right compound padding 60, drawable padding 8 and
            // line width 80 give x = 300 - 60 + 8 - 80 = 168.
            canvas.translate(this.isRtl ? this.getCompoundPaddingLeft() + this.getCompoundDrawablePadding() : this.getWidth() - this.getCompoundPaddingRight() + this.getCompoundDrawablePadding() - layout.getLineWidth(0), textOffsetY);
            layout.draw(canvas);
            canvas.restore(); //千万不要忘记
        }
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(@Nullable Drawable left, @Nullable Drawable top, @Nullable Drawable right, @Nullable Drawable bottom) {
        Drawable[] drawables = getCompoundDrawables();
        // A null right drawable keeps the current one, so this method cannot clear the right
        // drawable.
        if (right == null && drawables != null && drawables.length == 4 && drawables[2] != null) {
            right = drawables[2];
        }
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    /**
     * Uses the shared Dimens.TEXT_SIZE with ellipsize off, so the text is not forced onto one
     * line.
     */
    public void setSequence(CharSequence name) {
        setTextLayout(name, Dimens.TEXT_SIZE, false);
    }
}

/*
 * A text view for a collapsible description. setMaxLines remembers every finite limit as the
 * collapsed line count, and toggleExpanded uses the selected state to switch between no limit and
 * that count. When the text has more lines than the collapsed count, onMeasure adds one line's
 * height at the bottom, and onDraw draws the expand or collapse label with its arrow centred in
 * that band. Clicks reach toggleExpanded through GameDetailMoreViewClickListener; when a
 * ClickMovementMethod is set, links are handled first.
 */
package com.dalbera.android.widget.game.detail;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

import net.playmods.R;

import app.core.client.text.method.ClickMovementMethod;
import app.crypto.Dimens;

public class GameDetailMoreView extends AppCompatTextView {

    public Rect lineBounds = new Rect();
    public float lineSpacing;
    public int collapsedLines;
    public int currentMaxLines;
    public Paint textPaint;
    public String expandText = getResources().getString(R.string.playmods_text_game_detail_introduced_expand_more);
    public String collapseText = getResources().getString(R.string.playmods_text_game_detail_introduced_collapse_more);
    public Drawable collapseIcon = getResources().getDrawable(R.drawable.icon_arrow_blue_collapse);
    public Drawable expandIcon = getResources().getDrawable(R.drawable.icon_arrow_blue_expand);
    public Paint bgPaint;

    public int textSpacing = Dimens.MORE_ICON_GAP;
    public float textAscent;
    public float textDescent;

    public GameDetailMoreView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new GameDetailMoreViewClickListener(this));
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(getResources().getColor(R.color.color_blue));
        textPaint.setFakeBoldText(true);
        textPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.common_text_12));
        textAscent = textPaint.ascent();
        textDescent = textPaint.descent();

        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(getResources().getColor(R.color.color_common_white));
    }

    public void toggleExpanded() {
        // Selected marks the expanded state, while onDraw compares the line limit instead; both
        // change together here, so they stay in step.
        boolean isSelected = isSelected();
        if (!isSelected) {
            setSelected(true);
            setMaxLines(Integer.MAX_VALUE);
        } else {
            setSelected(false);
            setMaxLines(collapsedLines);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Layout layout = getLayout();

        if (layout == null) {
            return;
        }

        if (layout.getLineCount() <= collapsedLines) {
            return;
        }

        int width = getWidth();
        int height = getHeight();

        // Centred using the expand label's width and the collapse icon's width in both states, so
        // the block's left edge does not move when toggling.
        float textX = (width - textPaint.measureText(expandText) - collapseIcon.getIntrinsicWidth() - textSpacing) / 2;
        // The baseline is placed so the descent ends at the view's bottom edge, inside the band
        // added by onMeasure.
        float textY = height - textDescent;

        // 展开或收缩
        boolean isCollapsed = TextViewCompat.getMaxLines(this) == collapsedLines;
        String text = isCollapsed ? expandText : collapseText;
        Drawable icon = isCollapsed ? expandIcon : collapseIcon;

        if (collapsedLines == currentMaxLines) {
            // In the collapsed state, paints the background from the bottom of the line at index 3
            // down to the view bottom, beneath the label drawn next.
            int lineBottom = layout.getLineBottom(3);
            canvas.drawRect(0, lineBottom, width, height, bgPaint);
        }

        canvas.drawText(text, textX + collapseIcon.getIntrinsicWidth() + textSpacing, textY, textPaint);
        int iconX = (int) (textX);
        // Centres the icon on the text's ascent-to-descent band: baseline 100, ascent -12, descent
        // 3 and a 10 px icon give 100 - 12 + 2.5, which the cast turns into 90.
        int iconY = (int) (textY + textAscent + (textDescent - textAscent - icon.getIntrinsicHeight()) / 2);
        icon.setBounds(iconX, iconY, iconX + icon.getIntrinsicWidth(), iconY + icon.getIntrinsicHeight());
        icon.draw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Layout layout = getLayout();

        if (layout == null) {
            return;
        }

        if (layout.getLineCount() <= collapsedLines) {
            return;
        }

        layout.getLineBounds(0, lineBounds);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight() + lineBounds.height());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            if (getMovementMethod() instanceof ClickMovementMethod && getText() instanceof Spannable) {
                boolean result = getMovementMethod().onTouchEvent(this, (Spannable) getText(), event);
                if (result) {
                    // 响应链接点击
                    return result;
                }
            }
            // Without a link hit, touches, and so the clicks that toggle, are handled only when
            // the text has more than three lines; a null layout throws here and falls through to
            // the plain super call below.
            return getLayout().getLineCount() > 3 && super.onTouchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        super.setLineSpacing(add, mult);
        this.lineSpacing = add;
    }

    @Override
    public void setMaxLines(int maxLines) {
        // 记录收起时的行数
        if (maxLines != Integer.MAX_VALUE) {
            // Integer.MAX_VALUE is the expanded setting from toggleExpanded, so it must not
            // overwrite the collapsed count.
            collapsedLines = maxLines;
        }
        currentMaxLines = maxLines;
        super.setMaxLines(maxLines);
    }
}

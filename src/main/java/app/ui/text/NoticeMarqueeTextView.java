/*
 * Marquee text view that paints a background shape and a flag icon under its text. The constructor
 * widens the left padding to reserve space for the flag. onLayout sizes both drawables to the
 * current view size, and onDraw paints them before the text so the text sits on top.
 */
package app.ui.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.dalbera.lib.widget.text.MarqueeTextView;

import app.crypto.Dimens;

import net.playmods.R;

public class NoticeMarqueeTextView extends MarqueeTextView {
    public Drawable background;
    public Drawable flagIcon;

    public NoticeMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.background = getResources().getDrawable(R.drawable.shape_welfare_notice_bg);
        this.flagIcon = getResources().getDrawable(R.drawable.icon_welfare_notice_flag);
        // Leave room for the flag icon before the text
        int[] padding = {this.flagIcon.getIntrinsicWidth() + Dimens.NOTICE_FLAG_LEFT + Dimens.NOTICE_FLAG_GAP, getPaddingTop(), getPaddingEnd(), getPaddingBottom()};
        setPadding(padding[0], padding[1], padding[2], padding[3]);
    }

    @Override // android.widget.TextView, android.view.View
    public void onDraw(Canvas canvas) {
        this.background.draw(canvas);
        this.flagIcon.draw(canvas);
        super.onDraw(canvas);
    }

    @Override // android.widget.TextView, android.view.View
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The background starts below the top padding and fills the rest of the width and height.
        int[] backgroundBounds = {0, getPaddingTop(), getWidth(), getHeight()};
        this.background.setBounds(backgroundBounds[0], backgroundBounds[1], backgroundBounds[2], backgroundBounds[3]);
        int[] flagStart = {Dimens.NOTICE_FLAG_LEFT, Dimens.NOTICE_FLAG_TOP};
        // The flag is scaled to keep its aspect ratio while reaching the bottom edge. For a height
        // of 40, a top of 4 and a 24 by 36 icon, the width is 36 * 24 / 36 = 24.
        int[] flagEnd = {flagStart[0] + ((getHeight() - flagStart[1]) * this.flagIcon.getIntrinsicWidth()) / this.flagIcon.getIntrinsicHeight(), getHeight()};
        this.flagIcon.setBounds(flagStart[0], flagStart[1], flagEnd[0], flagEnd[1]);
    }
}

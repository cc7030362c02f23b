/*
 * Marquee text view drawn over a background shape with a flag icon at its left. The constructor
 * widens the left padding so text starts after the flag, onLayout sizes both drawables to the
 * view, and onDraw paints them before the text.
 */
package com.dalbera.android.widget.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import net.playmods.R;
import com.dalbera.lib.widget.text.MarqueeTextView;

import app.crypto.ScreenHelper;

public class NoticeView extends MarqueeTextView {

    public Drawable mNoticeBgDrawable = getResources().getDrawable(R.drawable.shape_welfare_notice_bg);
    public Drawable mNoticeFlagDrawable = getResources().getDrawable(R.drawable.icon_welfare_notice_flag);

    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int mPaddingLeft = ScreenHelper.getInstance().dipToPx(13);
        // Left padding is a 13 dp margin plus the flag's intrinsic width plus a 4 dp gap; at 2x
        // density with a 30 px flag that is 26 + 30 + 8 = 64 px. The end padding is passed as the
        // right padding.
        int mPaddingStart = mPaddingLeft + mNoticeFlagDrawable.getIntrinsicWidth() + ScreenHelper.getInstance().dipToPx(4);
        setPadding(mPaddingStart, getPaddingTop(), getPaddingEnd(), getPaddingBottom());
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Drawn before super so the text paints on top of the background and the flag.
        mNoticeBgDrawable.draw(canvas);
        mNoticeFlagDrawable.draw(canvas);
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Background spans the full width but starts below the top padding rather than at 0.
        mNoticeBgDrawable.setBounds(0, getPaddingTop(), getWidth(), getHeight());
        int mLeft = ScreenHelper.getInstance().dipToPx(4);
        int mTop = ScreenHelper.getInstance().dipToPx(6);
        int mBottom = getHeight();
        // Flag width keeps the icon's aspect ratio at the height it gets: an intrinsic 20 by 40
        // icon with top 6 and bottom 60 (54 px tall) gets width 54 * 20 / 40 = 27.
        int mRight = mLeft + (mBottom - mTop) * mNoticeFlagDrawable.getIntrinsicWidth() / mNoticeFlagDrawable.getIntrinsicHeight();
        mNoticeFlagDrawable.setBounds(mLeft, mTop, mRight, mBottom);
    }
}

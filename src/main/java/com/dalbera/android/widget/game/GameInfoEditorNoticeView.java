/*
 * TextView that draws a notice icon over its text, 8dp in from the left edge, or from the right
 * edge in right-to-left layouts. The constructor maps start and end padding onto left and right by
 * the same flag, and onLayout computes the icon bounds that onDraw uses.
 */
package com.dalbera.android.widget.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewCompat;

import net.playmods.R;
import com.dalbera.lib.app.LibApplication;

import app.crypto.ScreenHelper;

public class GameInfoEditorNoticeView extends AppCompatTextView
{

    public Drawable mNoticeBg = this.getResources()
            .getDrawable(R.drawable.icon_game_info_notice);

    public int mPaddingLeft = ScreenHelper.getInstance()
            .dip2px(8f);

    public boolean isRLT = LibApplication.instance.isRtl();

    public GameInfoEditorNoticeView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        int start = getPaddingStart();
        int end = getPaddingEnd();
        this.setPadding(isRLT ? end : start, getPaddingTop(), !isRLT ? end : start, getPaddingBottom());
    }


    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        mNoticeBg.draw(canvas);
    }


    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);
        // RTL example: width 300, inset 8 px and icon width 24 give left 268.
        int l = isRLT ? getWidth() - mPaddingLeft - mNoticeBg.getIntrinsicWidth() : mPaddingLeft;
        // Centers the icon in the minimum height, not the laid-out height: a minimum of 48 and an
        // icon of 24 give top 12.
        int t = (ViewCompat.getMinimumHeight(this) - mNoticeBg.getIntrinsicHeight()) / 2;
        int r = l + mNoticeBg.getIntrinsicWidth();
        int b = t + mNoticeBg.getIntrinsicHeight();
        mNoticeBg.setBounds(l, t, r, b);
    }
}

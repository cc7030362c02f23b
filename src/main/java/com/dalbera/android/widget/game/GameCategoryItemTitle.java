/*
 * TextView that draws a short yellow rounded bar on each side of its text, 4dp from it. Each bar
 * is 17dp by 4dp. onLayout centers the bars vertically inside the padding, and onDraw places them
 * horizontally as if the text were centered, drawing them before super.onDraw so the text lands on
 * top.
 */
package com.dalbera.android.widget.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import net.playmods.R;

import app.crypto.ScreenHelper;

public class GameCategoryItemTitle extends AppCompatTextView
{

    public Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RectF mRectF = new RectF();

    public float mPadding = 0;

    public float mWidth = 0;

    public float mHeight = 0;

    public GameCategoryItemTitle(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        this.mPaint.setColor(getResources().getColor(R.color.color_yellow));
        this.mPadding = ScreenHelper.getInstance().dip2px(4f);
        this.mWidth = ScreenHelper.getInstance().dip2px(17f);
        this.mHeight = ScreenHelper.getInstance().dip2px(4f);
    }


    @Override
    public void onDraw(Canvas canvas)
    {
        canvas.save();
        // Example: width 300, text 100 px, gap 8 px and bar 34 px give a left bar from 58 to 92
        // and a right bar from 208 to 242.
        float startLeft = (getWidth() - getPaint().measureText(getText().toString())) / 2f - mPadding - this.mWidth;
        this.mRectF.left = startLeft;
        this.mRectF.right = startLeft + this.mWidth;
        canvas.drawRoundRect(mRectF, mRectF.height(), mRectF.height(), mPaint);
        startLeft = (getWidth() + getPaint().measureText(getText().toString())) / 2f + mPadding;
        this.mRectF.left = startLeft;
        this.mRectF.right = startLeft + this.mWidth;
        canvas.drawRoundRect(mRectF, mRectF.height(), mRectF.height(), mPaint);
        canvas.restore();
        super.onDraw(canvas);
    }


    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);
        // Height 40, no padding and bar height 8 give top 16 and bottom 24.
        this.mRectF.top = (getHeight() - this.getPaddingTop() - this.getPaddingBottom() - mHeight) / 2f + this.getPaddingTop();
        this.mRectF.bottom = mRectF.top + this.mHeight;
    }
}

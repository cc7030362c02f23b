/*
 * Row of recommended games that places its children itself instead of using LinearLayout's layout.
 * Every child gets the first child's measured width and the full row height. Children spread
 * evenly, from the left edge to the right edge, mirrored when the app is right-to-left.
 */
package com.dalbera.android.widget.game.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.dalbera.lib.app.LibApplication;

/**
 * 描述: 推荐游戏栏
 */
public class GameDetailRecommendLayout extends LinearLayout {

    public boolean isRtl = false;

    public GameDetailRecommendLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A ViewGroup skips onDraw unless this flag is cleared.
        setWillNotDraw(false);
        isRtl = LibApplication.instance.isRtl();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        if (childCount > 0) {
            int childWidth = getChildAt(0).getMeasuredWidth();
            // 只有一个子控件时无间距
            int space = childCount > 1 ? (getWidth() - childCount * childWidth) / (childCount - 1) : 0;
            int childHeight = getHeight();
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                int childL = i * childWidth + i * space;
                if (isRtl) {
                    // Mirrors each slot, so in the example the first child starts at 800.
                    childL = getWidth() - childL - childWidth;
                }
                int childT = 0;
                int childR = childL + childWidth;
                int childB = childT + childHeight;
                child.layout(childL, childT, childR, childB);
            }
        }
    }
}

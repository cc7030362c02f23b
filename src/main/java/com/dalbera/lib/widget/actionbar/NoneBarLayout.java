/*
 * Empty view that reserves the status bar's height: onFinishInflate adds that height to the top
 * padding, and onMeasure makes the view exactly minimum height plus top padding.
 */
package com.dalbera.lib.widget.actionbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.crypto.LayoutConfig;

public class NoneBarLayout extends View {

    public NoneBarLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override // android.view.View
    public void onFinishInflate() {
        super.onFinishInflate();
        setPadding(getPaddingStart(), getPaddingTop() + LayoutConfig.getInstance().statusBarHeight, getPaddingEnd(), getPaddingBottom());
    }

    @Override // android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For minimum height 56, starting top padding 0 and a 24-pixel status bar, the view
        // measures 80 pixels high.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(getSuggestedMinimumHeight() + getPaddingTop(), View.MeasureSpec.EXACTLY));
    }
}

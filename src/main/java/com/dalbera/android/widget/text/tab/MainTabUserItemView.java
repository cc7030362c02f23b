/*
 * Tab item view that overlays a badge through a BadgeDrawer created in the constructor. Layout
 * passes the view size to the drawer, drawing paints the badge after the text, and detaching
 * releases the drawer.
 */
package com.dalbera.android.widget.text.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import app.core.user.module.badge.BadgeDrawer;

public class MainTabUserItemView extends MainTableItemView {
    public BadgeDrawer helper;

    public MainTabUserItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        helper = new BadgeDrawer(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        helper.onDetached();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        helper.draw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Uses the final view size so the badge is placed against the current bounds.
        helper.setSize(getWidth(),getHeight());
    }

}

/*
 * Draws an action-bar icon with a badge on top: each lifecycle hook first runs the base icon
 * behavior, then hands the same event to a BadgeDrawer bound to this view.
 */
package com.dalbera.android.widget.toolbar.menu;

import android.content.Context;
import android.graphics.Canvas;

import app.core.user.module.badge.BadgeDrawer;
import app.ui.actionbar.ActionIconView;

public class MsgCountView extends ActionIconView {
    public BadgeDrawer mHelper = new BadgeDrawer(this);

    public MsgCountView(Context context) {
        super(context);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHelper.onDetached();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mHelper.draw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The size is read after super.onLayout, so the badge gets the final bounds of this layout
        // pass.
        mHelper.setSize(getWidth(), getHeight());
    }
}

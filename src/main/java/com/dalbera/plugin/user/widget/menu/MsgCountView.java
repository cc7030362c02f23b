/*
 * Action icon view with a message-count badge painted by a BadgeDrawer. Each layout passes the
 * drawer the current view size, and each draw paints the badge after the icon so it sits on top.
 * Detaching from the window is forwarded to the drawer's onDetached.
 */
package com.dalbera.plugin.user.widget.menu;

import android.content.Context;
import android.graphics.Canvas;

import app.ui.actionbar.ActionIconView;
import app.core.user.module.badge.BadgeDrawer;

public class MsgCountView extends ActionIconView {

    public BadgeDrawer badgeDrawer = new BadgeDrawer(this);

    public MsgCountView(Context context) {
        super(context);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        badgeDrawer.onDetached();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        badgeDrawer.draw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        badgeDrawer.setSize(getWidth(), getHeight());
    }
}

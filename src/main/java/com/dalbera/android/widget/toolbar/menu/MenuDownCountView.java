/*
 * Action icon that draws a download badge through a DownloadHolder. The holder is released and
 * dropped on detach and recreated on the next attach.
 */
package com.dalbera.android.widget.toolbar.menu;

import android.content.Context;
import android.graphics.Canvas;

import app.ui.actionbar.ActionIconView;
import app.drawable.holder.DownloadHolder;

public class MenuDownCountView extends ActionIconView {
    public DownloadHolder mHelper = new DownloadHolder(this);

    public MenuDownCountView(Context context) {
        super(context);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Null only after a detach, since the field initializer creates the first holder.
        if (mHelper == null) {
            mHelper = new DownloadHolder(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mHelper.onRelease();
        mHelper = null;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draw and layout check for null because the holder is absent while the view is detached.
        if (mHelper != null) {
            mHelper.drawBadge(canvas);
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mHelper != null) {
            mHelper.layoutBounds(getWidth(), getHeight());
        }
    }
}

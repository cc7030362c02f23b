/*
 * A top-compound text view with a fixed 33 by 33 compound size that can carry one badge object in
 * mDownDrawable. The setters install a DownloadHolder or a GameInfoHolder there. The view then
 * lays the badge out to its own size in onLayout, draws it after the text in onDraw and releases
 * it on detach.
 */
package com.dalbera.android.widget.text.manager;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.dalbera.android.widget.text.compound.CompoundTopTextView;

import app.drawable.holder.DownloadHolder;
import app.drawable.holder.GameInfoHolder;
import ui.badge.BadgeView;

public class UserManagerHeaderItemView extends CompoundTopTextView {

    /**
     * Stays null until a setter runs, and every lifecycle hook checks for null first, so the view
     * also works without a badge.
     */
    public BadgeView mDownDrawable;

    public UserManagerHeaderItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getCompoundWidth() {
        return 33;
    }

    @Override
    public int getCompoundHeight() {
        return 33;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mDownDrawable != null)
            mDownDrawable.onRelease();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDownDrawable != null)
            mDownDrawable.drawBadge(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Badge bounds follow the view's full width and height and are recomputed on each layout
        // pass.
        if (mDownDrawable != null) {
            mDownDrawable.layoutBounds(getWidth(), getHeight());
        }
    }

    /**
     * Replaces any badge set before, and the new badge receives bounds only on the next layout
     * pass.
     */
    public void setShowDownCount(boolean isShow) {
        mDownDrawable = new DownloadHolder(this);
    }

    public void setShowAppUpdateCount(boolean isShow) {
        mDownDrawable = new GameInfoHolder(this);
    }
}

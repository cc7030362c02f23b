package com.dalbera.lib.widget.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh container of the list pages. With setNeedStop(true), for a page whose content
 * scrolls sideways (a pager, a horizontal list), a drag that moves further sideways than down is
 * left to the content and never starts a refresh.
 */
public class CustomSwipeRefreshLayout extends SwipeRefreshLayout {

    public final int touchSlop;
    public boolean needStop;
    public float downX;
    public float downY;
    /**
     * Set once the current gesture has moved sideways; cleared on the next down.
     */
    public boolean horizontalDrag;

    public CustomSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public CustomSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setNeedStop(boolean needStop) {
        this.needStop = needStop;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (needStop) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    downY = ev.getY();
                    horizontalDrag = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (horizontalDrag) {
                        return false;
                    }
                    float dx = Math.abs(ev.getX() - downX);
                    float dy = Math.abs(ev.getY() - downY);
                    if (dx > touchSlop && dx > dy) {
                        horizontalDrag = true;
                        return false;
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}

/*
 * The owning view passes its size to setSize and calls draw while drawing itself; the constructor
 * registers a listener with MsgCountManager, and onDetached undoes that registration.
 */
package app.core.user.module.badge;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import app.fcm.stats.MsgCountManager;
import app.msg.listener.ListCallback;

/**
 * Draws a red dot at the top right of its view while MsgCountManager counts unread messages.
 */
public class BadgeDrawer {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int width;

    /**
     * Redraws the view whenever a count changes.
     */
    private final ListCallback countListener;

    public BadgeDrawer(final View view) {
        paint.setColor(0xFFF44336);
        // Every callback only invalidates the view, so each change makes draw read the total count
        // again.
        countListener = new ListCallback() {
            @Override
            public void onStart() {
                view.invalidate();
            }

            @Override
            public void onRefresh() {
                view.invalidate();
            }

            @Override
            public void onLoadMore() {
                view.invalidate();
            }

            @Override
            public void onComplete() {
                view.invalidate();
            }

            @Override
            public void onEmpty() {
                view.invalidate();
            }
        };
        MsgCountManager.getInstance().registerListener(countListener);
    }

    /**
     * The height is ignored, and width stays 0 until this is called, so no visible dot is drawn
     * before then.
     */
    public void setSize(int width, int height) {
        this.width = width;
    }

    public void draw(Canvas canvas) {
        if (MsgCountManager.getInstance().getTotalCount() > 0) {
            // Only the width sizes the dot, as if the area were square: width 120 gives a centre
            // at (84, 36) and a radius of 10.
            canvas.drawCircle(width * 0.7f, width * 0.3f, width / 12f, paint);
        }
    }

    public void onDetached() {
        MsgCountManager.getInstance().unregisterListener(countListener);
    }
}

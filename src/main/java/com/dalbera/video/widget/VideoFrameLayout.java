/*
 * Frame layout that can hold its vertical scroll at the top through the ScrollLock interface.
 * While scrollLocked is set, every scrollTo call has its y forced to 0, and unlockScroll records
 * the current offset in savedScrollY.
 */
package com.dalbera.video.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.core.video.scroll.ScrollLock;

public class VideoFrameLayout extends FrameLayout implements ScrollLock {
    public int savedScrollY;
    public boolean scrollLocked;

    public VideoFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The flag is set before scrolling, so the overridden scrollTo turns scrollTo(0, savedScrollY)
     * into a scroll to the top; savedScrollY is then cleared.
     */
    @Override
    public void lockScroll() {
        scrollLocked = true;
        scrollTo(0, savedScrollY);
        savedScrollY = 0;
    }

    @Override
    public void unlockScroll() {
        scrollLocked = false;
        savedScrollY = getScrollY();
        scrollTo(0, 0);
    }

    @Override
    public void setFullScreen(boolean fullScreen) {

    }

    /**
     * Saves and restores the canvas around the normal draw, so canvas state changed while drawing
     * does not carry over to the caller.
     */
    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        super.draw(canvas);
        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void scrollTo(int x, int y) {
        if (scrollLocked) {
            y = 0;
        }
        super.scrollTo(x, y);
    }


}

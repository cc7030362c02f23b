/*
 * Pager that can page forward on a timer and can work out one of its dimensions from an XML aspect
 * ratio. startCarousel clears mHandler through HandlerUtils, sets mIsRunning and posts mRunnable
 * after DELAY_TIME. Each run advances one page while running and while more than one child view
 * exists, then posts itself again; stopCarousel clears the handler and the flag. When mCarousel is
 * set, touch down pauses the timer and up or cancel restarts it, so the pager does not move under
 * the user's finger.
 */
package com.dalbera.lib.widget.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import net.playmods.R;

import app.crypto.HandlerUtils;
import core.common.lib.util.ImageLoadHelper;

/**
 * ViewPager with optional automatic carousel and aspect-ratio sizing.
 */
public class CustomViewPager extends ViewPager {

    public int mRatio_x = -1;
    public int mRatio_y = -1;

    public CustomViewPager(@NonNull Context context) {
        super(context);
    }

    public CustomViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{R.attr.attr_ratio_icon_x, R.attr.attr_ratio_icon_y});
        mRatio_x = typedArray.getInt(0, -1);
        // Missing attributes leave -1, which turns ratio sizing off; the one-argument constructor
        // never reads them.
        mRatio_y = typedArray.getInt(1, -1);
        typedArray.recycle();
    }

    public boolean mIsRunning = false;
    /**
     * The handler is created on the constructing thread's looper, normally the main thread.
     */
    public Handler mHandler = new Handler();
    public boolean mCarousel = false;
    /**
     * The delay is static and mutable, so a change affects the next post of every instance.
     */
    public static long DELAY_TIME = 3000;
    public Runnable mRunnable = new Runnable() {

        @Override
        public void run() {
            // getChildCount counts the page views the pager holds, not adapter items; with a
            // single page the flag is cleared but the runnable still posts itself again, and past
            // the last page ViewPager clamps the index so the pager stays on the last page.
            if (mIsRunning && getChildCount() > 1) {
                setCurrentItem(getCurrentItem() + 1);
            } else {
                mIsRunning = false;
            }
            HandlerUtils.postDelayed(mHandler, this, DELAY_TIME);
        }

    };

    public void setCarousel(boolean carousel) {
        mCarousel = carousel;
    }

    public void startCarousel() {
        stopCarousel();
        mIsRunning = true;
        HandlerUtils.postDelayed(mHandler, mRunnable, DELAY_TIME);
    }

    public void stopCarousel() {
        HandlerUtils.removeAll(mHandler);
        mIsRunning = false;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Callbacks are cleared on detach; a running carousel restarts on attach.
        HandlerUtils.removeAll(mHandler);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // mIsRunning is false here if stopCarousel ran or the runnable found fewer than two
        // children, so neither case restarts.
        if (mIsRunning) {
            startCarousel();
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // Exceptions from paging are swallowed; only the one-argument variant prints them.
        try {
            super.setCurrentItem(item, smoothScroll);
        } catch (Exception e) {
            // ignored
        }
    }

    @Override
    public void setCurrentItem(int item) {
        try {
            super.setCurrentItem(item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            // Same pause and resume as onTouchEvent, applied while the pager is still deciding
            // whether to intercept a child's gesture.
            if (mCarousel) {
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        stopCarousel();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        startCarousel();
                        break;
                }
            }
            return super.onInterceptTouchEvent(ev);
        } catch (Exception e) {
            // ignored
        }

        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        try {
            if (mCarousel) {
                // With the carousel on, parents are asked on every event not to intercept, so a
                // surrounding scroll container cannot take over the swipe.
                getParent().requestDisallowInterceptTouchEvent(true);
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        stopCarousel();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        startCarousel();
                        break;
                }
            }

            return super.onTouchEvent(ev);
        } catch (Exception e) {
            // ignored
        }

        // An exception from the pager's own touch handling is swallowed and the event is reported
        // as unhandled.
        return false;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);


        // Both ratio parts must be positive; an exact width takes priority over an exact height,
        // and if neither is exact the specs pass through unchanged.
        if (mRatio_y > 0 && mRatio_x > 0) {
            if (widthMode == MeasureSpec.EXACTLY) {
                // Integer division rounds down: a 16:9 ratio with a 1080 px width gives 1080 * 9 /
                // 16 = 607 px of height.
                int actualHeight = width * mRatio_y / mRatio_x;
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(actualHeight, MeasureSpec.EXACTLY);
            } else if (heightMode == MeasureSpec.EXACTLY) {
                // For example, 16:9 with an exact height of 900 px gives a width of 900 * 16 / 9 =
                // 1600 px.
                int actualWidth = height * mRatio_x / mRatio_y;
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(actualWidth, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

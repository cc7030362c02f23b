/*
 * Hardware-layered WebView that can tap itself over and over at a stored point. Callers set the
 * point with setTouchPosition, start the loop with startAutoClick and change the pace with
 * increaseInterval or decreaseInterval. Each handler message dispatches a down and an up event,
 * then schedules the next message after the current interval, so a pace change applies from the
 * next tap. stopAutoClick, or detaching from the window, clears pending messages and ends the
 * loop.
 */
package com.dalbera.android.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import app.crypto.HandlerUtils;

public class CustomWebView extends WebView
{

    /**
     * Delay in milliseconds between taps; each increase or decrease shifts it by 10, so 30 becomes
     * 40 or 20.
     */
    public long interval = 30;
    public float touchX;
    public float touchY;

    public CustomWebView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    public void decreaseInterval()
    {
        this.interval -= 10;
    }

    public void setTouchPosition(float x, float y)
    {
        this.touchX = x;
        this.touchY = y;
    }

    public void startAutoClick()
    {
        autoClickHandler.sendEmptyMessageDelayed(0, interval);
    }

    public void stopAutoClick()
    {
        autoClickHandler.removeCallbacksAndMessages(null);
    }

    public void increaseInterval()
    {
        this.interval += 10;
    }

    public long downTime;

    public MotionEvent downEvent;

    public MotionEvent upEvent;

    // Simulates a tap at the touch position and repeats it every interval milliseconds
    public Handler autoClickHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            downTime = SystemClock.uptimeMillis();
            downEvent = MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, touchX, touchY, 0);
            // The up event reuses the down time but takes a fresh event time, so the pair reads as
            // one tap that began at downTime.
            upEvent = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, touchX, touchY, 0);
            dispatchTouchEvent(downEvent);
            dispatchTouchEvent(upEvent);
            downEvent.recycle();
            upEvent.recycle();
            sendEmptyMessageDelayed(0, interval);
        }
    };

    @Override
    public void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        HandlerUtils.removeAll(autoClickHandler);
    }
}

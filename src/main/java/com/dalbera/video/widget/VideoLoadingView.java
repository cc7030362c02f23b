/*
 * Spinning loading image. Each draw rotates the canvas about the view center by the current angle.
 * While the view is visible, each draw also schedules a step 40 ms later that adds 40 degrees and
 * invalidates the view, which triggers the next draw. The view also consumes touches while it is
 * visible.
 */
package com.dalbera.video.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.crypto.HandlerUtils;

public class VideoLoadingView extends AppCompatImageView {
    public float rotation = 0.f;
    public Handler handler = new Handler();

    public VideoLoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    private void postRotation() {
        HandlerUtils.postDelayed(handler, new Runnable() {
            @Override
            public void run() {
                // Wraps past a full turn, so 320 + 40 gives 0.
                rotation = (rotation + 40.f) % 360.f;
                invalidate();
            }
        }, 40L);
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.rotate(rotation, getWidth() / 2, getHeight() / 2);
        super.onDraw(canvas);
        // A view that is not visible clears all pending callbacks, which stops the loop until it
        // draws while visible again.
        if (getVisibility() == VISIBLE) {
            postRotation();
        } else {
            HandlerUtils.removeAll(handler);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consumes every touch while visible so taps do not reach the views behind the spinner;
        // setClickable(true) in the constructor makes it a touch target.
        return getVisibility() == VISIBLE;
    }
}

package com.dalbera.android.widget.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image that marks itself as a video: with {@link #setHasVideo(boolean)} on, a play button is
 * drawn over its centre.
 */
public class VideoIconView extends AppCompatImageView {

    public final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint arrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path arrowPath = new Path();
    public boolean hasVideo;

    public VideoIconView(Context context) {
        this(context, null);
    }

    public VideoIconView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setColor(0x80000000);
        arrowPaint.setColor(0xFFFFFFFF);
    }

    public void setHasVideo(boolean hasVideo) {
        if (this.hasVideo != hasVideo) {
            this.hasVideo = hasVideo;
            invalidate();
        }
    }

    public boolean hasVideo() {
        return hasVideo;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasVideo) {
            return;
        }
        // The button is a fifth of the shorter side, so it scales with the cover.
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 10f;
        canvas.drawCircle(cx, cy, radius, circlePaint);
        arrowPath.reset();
        arrowPath.moveTo(cx - radius * 0.35f, cy - radius * 0.5f);
        arrowPath.lineTo(cx + radius * 0.55f, cy);
        arrowPath.lineTo(cx - radius * 0.35f, cy + radius * 0.5f);
        arrowPath.close();
        canvas.drawPath(arrowPath, arrowPaint);
    }
}

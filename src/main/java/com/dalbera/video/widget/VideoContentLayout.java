package com.dalbera.video.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * The first container of a video page: the texture (kept at child index 1), the tap area, the
 * spinner, the big play button and the controller lie in it.
 */
public class VideoContentLayout extends FrameLayout {

    public boolean fullScreen;

    public VideoContentLayout(Context context) {
        super(context);
    }

    public VideoContentLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        requestLayout();
    }

    public boolean isFullScreen() {
        return fullScreen;
    }
}

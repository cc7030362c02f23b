/*
 * Texture view that sizes itself to the video's aspect ratio. setVideoSize stores the dimensions,
 * treats the video as landscape only when it is wider than tall, and requests a layout. onMeasure
 * then picks a case from fullScreen, that landscape flag and the activity's requested orientation.
 * In each case it either keeps the parent's spec or forces one side to EXACTLY a size derived from
 * the other.
 */
package com.dalbera.video.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

import app.crypto.ContextUtils;
import app.crypto.Dimens;

public class VideoTextureView extends TextureView {
    public int videoWidth;
    public int videoHeight;

    /**
     * Static, so all instances share it, and it is refreshed from Dimens.videoMinSize whenever one
     * is constructed.
     */
    public static int minSize;

    public boolean fullScreen;
    public boolean isPortrait;
    public boolean isLandscapeVideo;

    public VideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        minSize = Dimens.videoMinSize;
    }

    public void setFullScreen(boolean full) {
        this.fullScreen = full;
    }

    public void setVideoSize(int width, int height) {
        videoWidth = width;
        videoHeight = height;

        isLandscapeVideo = videoWidth > videoHeight;

        requestLayout();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            // isPortrait is true whenever the requested orientation is anything other than 1.
            isPortrait = 1 != ((Activity) ContextUtils.getActivity(getContext())).getRequestedOrientation();
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);

            if (fullScreen && isLandscapeVideo && isPortrait) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
            }

            // Reached only when isPortrait is false. A width of 1080 with a 1920x1080 video gives
            // a height of 607, raised to minSize if smaller.
            if (fullScreen && isLandscapeVideo) {
                int height = widthSize * videoHeight / videoWidth;
                if (height < minSize) height = minSize;
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
            }

            // A height of 1920 with a 720x1280 video gives a width of 1080, raised to minSize if
            // smaller. A square video counts as not landscape.
            if (fullScreen && !isLandscapeVideo && isPortrait) {
                int width = heightSize * videoWidth / videoHeight;
                if (width < minSize) width = minSize;
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
            }

            if (fullScreen && !isLandscapeVideo && !isPortrait) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
            }

            if (isLandscapeVideo) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
            }

            // Non-full-screen portrait or square video: the width follows the height with no
            // minSize floor.
            int width = heightSize * videoWidth / videoHeight;
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } catch (Exception e) {
            // A zero video dimension throws ArithmeticException in the divisions above, and a
            // context that is not an Activity throws ClassCastException; in either case the view
            // falls back to the parent's spec.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}

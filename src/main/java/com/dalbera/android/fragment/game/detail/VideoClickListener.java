/*
 * Starts the header video when the cover is clicked. onClick builds a join point from the shared
 * static part, wraps it with the listener and view in a VideoClickClosure, and ViewClickAspect's
 * around advice decides whether handleVideoClick runs. VideoInitTask installs this listener after
 * it creates the video fragment, so the task's fragment and game info are set by the time a click
 * can arrive.
 */
package com.dalbera.android.fragment.game.detail;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.aspect.ViewClickAspect;
import app.modules.main.helper.game.detail.VideoClickClosure;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener on the header cover that starts the video; the click is routed through {@link ViewClickAspect}.
 */
public class VideoClickListener implements View.OnClickListener {

    private final VideoInitTask videoTask;

    public VideoClickListener(VideoInitTask videoTask) {
        this.videoTask = videoTask;
        // Only the first listener builds the static part; later instances reuse it.
        if (videoClickJoinPoint == null) {
            initJoinPoints();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(videoClickJoinPoint, this, this, v);
            // ViewClickAspect's around advice decides whether the wrapped click handling runs.
            ViewClickAspect.aspectOf().aroundClick(new VideoClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Lets checked throwables from the advice leave onClick unchanged, even though onClick
            // declares none.
            throw sneakyThrow(throwable);
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("GameDetailPagerFragment.java", VideoClickListener.class);
        // Describes onClick(View) as a method-execution join point with the given declaring-type
        // string and position 247.
        videoClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalbera.android.fragment.game.detail.GameDetailPagerFragment$4$2",
                        "android.view.View", "v", "", "void"),
                247);
    }

    public static final void handleVideoClick(VideoClickListener listener, View v, JoinPoint joinPoint) {
        // Checks the bean, the video URL and that the player fragment is attached, so a click
        // before the fragment is added does nothing.
        if (listener.videoTask.fragment.mGameDetailBean != null && !TextUtils.isEmpty(listener.videoTask.gameInfo.video)) {
            Fragment fragment = listener.videoTask.fragment.mVideoPlayFragment;
            if (fragment != null && fragment.isAdded()) {
                listener.videoTask.fragment.mVideoPlayFragment.startVideo();
            }
        }
    }

    // Rethrows whatever the advice throws without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    public static JoinPoint.StaticPart videoClickJoinPoint;

}

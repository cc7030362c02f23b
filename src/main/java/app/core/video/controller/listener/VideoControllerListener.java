package app.core.video.controller.listener;

import android.view.View;

import com.dalbera.video.fragment.VideoPlayFragment;
import com.dalbera.video.widget.VideoContentLayout;
import com.dalbera.video.widget.VideoControllerLayout;
import com.dalbera.video.widget.VideoTextureView;

import common.module.video.control.VideoControl;

/**
 * What the controller's buttons and seek bar (and the page) ask of playback: play, pause, seek,
 * and entering or leaving full screen. Positions from the seek bar are in seconds; the current
 * position is reported in milliseconds.
 */
public class VideoControllerListener {

    public final VideoPlayFragment fragment;
    public final VideoContentLayout contentLayout;
    public final VideoControl control;
    public final VideoControllerLayout controllerLayout;
    public final VideoTextureView textureView;

    /**
     * Whether the video played when a seek drag started, so it resumes after the drag.
     */
    public boolean playingBeforeTracking;

    public VideoControllerListener(VideoPlayFragment fragment, VideoContentLayout contentLayout, VideoControl control,
                                   VideoControllerLayout controllerLayout, VideoTextureView textureView) {
        this.fragment = fragment;
        this.contentLayout = contentLayout;
        this.control = control;
        this.controllerLayout = controllerLayout;
        this.textureView = textureView;
    }

    /**
     * Plays: a video that is not loaded yet is loaded first, a paused one resumes.
     */
    public void playVideo() {
        if (control.isReady()) {
            fragment.startVideo();
            return;
        }
        control.play();
        if (fragment.mPlayBtn != null) {
            fragment.mPlayBtn.setVisibility(View.INVISIBLE);
        }
        fragment.showFragment(true);
    }

    public void pauseVideo() {
        control.pause();
    }

    /**
     * The controller's play button.
     */
    public void play() {
        playVideo();
    }

    /**
     * The controller's pause button.
     */
    public void pause() {
        fragment.pause();
    }

    public void enterFullScreen() {
        setFullScreen(true);
        fragment.onScreenZoomIn();
    }

    public void exitFullScreen() {
        if (!controllerLayout.isFullScreen()) {
            return;
        }
        setFullScreen(false);
        fragment.onScreenZoomOut();
    }

    /**
     * The title bar's back button: it leaves full screen, or else goes back like the system key.
     */
    public void onBackClick() {
        if (controllerLayout.isFullScreen()) {
            exitFullScreen();
        } else if (fragment.getActivity() != null) {
            fragment.getActivity().onBackPressed();
        }
    }

    private void setFullScreen(boolean fullScreen) {
        controllerLayout.setScreenSelect(fullScreen);
        textureView.setFullScreen(fullScreen);
        if (contentLayout != null) {
            contentLayout.setFullScreen(fullScreen);
        }
        if (control.controllerStateListener != null) {
            control.controllerStateListener.onFullScreenChanged(fullScreen);
        }
        textureView.requestLayout();
    }

    public long getCurrentPosition() {
        return control.getCurrentPosition();
    }

    /**
     * @param seconds the seek bar's position
     */
    public void seekTo(int seconds) {
        control.seekTo(seconds * 1000L);
    }

    public void onStartTracking() {
        playingBeforeTracking = control.state == VideoControl.STATE_PLAYING;
        control.pause();
    }

    public void onStopTracking(int seconds) {
        control.seekTo(seconds * 1000L);
        if (playingBeforeTracking) {
            control.play();
        }
    }
}

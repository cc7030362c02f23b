/*
 * Applies each play-state change to the controller's play button through setPlayStatus. When
 * playback starts it also hides the spinner, so one shown by LoadingControlListener does not stay
 * up.
 */
package common.module.video.control.listener;

import android.view.View;

import com.dalbera.video.widget.VideoControllerLayout;
import com.dalbera.video.widget.VideoLoadingView;

import common.module.video.control.VideoControl;

/**
 * Keeps the controller's play button in step with playback; a playing video hides the spinner.
 */
public class PlayStateListener {

    public final VideoControl control;
    public final VideoLoadingView loadingView;
    public final VideoControllerLayout controllerLayout;

    public PlayStateListener(VideoControl control, VideoLoadingView loadingView, VideoControllerLayout controllerLayout) {
        this.control = control;
        this.loadingView = loadingView;
        this.controllerLayout = controllerLayout;
    }

    public void onPlayStateChanged(boolean playing) {
        // Without the layout or its play button, only the button update is skipped; the spinner
        // step still runs.
        if (controllerLayout != null && controllerLayout.playButton != null) {
            controllerLayout.setPlayStatus(playing);
        }
        // Pausing leaves the spinner as it is.
        if (playing && loadingView != null) {
            loadingView.setVisibility(View.INVISIBLE);
        }
    }
}

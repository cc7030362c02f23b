/*
 * Maps a loading flag straight onto the spinner's visibility; PlayStateListener and
 * CompletionListener also hide the same spinner when playback starts or ends.
 */
package common.module.video.control.listener;

import android.view.View;

import com.dalbera.video.widget.VideoControllerLayout;
import com.dalbera.video.widget.VideoLoadingView;

import common.module.video.control.VideoControl;

/**
 * Shows the loading spinner while the video prepares or buffers.
 */
public class LoadingControlListener {

    public final VideoControl control;
    public final VideoLoadingView loadingView;
    public final VideoControllerLayout controllerLayout;

    public LoadingControlListener(VideoControl control, VideoLoadingView loadingView, VideoControllerLayout controllerLayout) {
        this.control = control;
        this.loadingView = loadingView;
        this.controllerLayout = controllerLayout;
    }

    public void onLoading(boolean loading) {
        // A null spinner makes the call do nothing.
        if (loadingView != null) {
            // INVISIBLE rather than GONE keeps the spinner's space, so the layout around it does
            // not shift.
            loadingView.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
        }
    }
}

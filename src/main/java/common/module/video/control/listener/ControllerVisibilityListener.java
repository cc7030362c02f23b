package common.module.video.control.listener;

import android.view.View;

import com.dalbera.video.widget.VideoControllerLayout;

/**
 * Shows the controller once a video plays and hides it when playback is reset.
 */
public class ControllerVisibilityListener {

    public final VideoControllerLayout controllerLayout;

    public ControllerVisibilityListener(VideoControllerLayout controllerLayout) {
        this.controllerLayout = controllerLayout;
    }

    public void onControllerVisibilityChanged(boolean visible) {
        // The layout's own visibility change starts or stops its progress ticker, which needs
        // the controller listener.
        if (controllerLayout != null && controllerLayout.controllerListener != null) {
            controllerLayout.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }
}

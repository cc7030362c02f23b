/*
 * Relays each full-screen change to the controller's screen button through setScreenSelect; the
 * listener keeps no state of its own.
 */
package common.module.video.control.listener;

import com.dalbera.video.widget.VideoControllerLayout;

/**
 * Marks the controller's screen button while the video is full screen.
 */
public class ControllerStateListener {

    public final VideoControllerLayout controllerLayout;

    public ControllerStateListener(VideoControllerLayout controllerLayout) {
        this.controllerLayout = controllerLayout;
    }

    public void onFullScreenChanged(boolean fullScreen) {
        // A missing layout or button makes the call do nothing.
        if (controllerLayout != null && controllerLayout.screenButton != null) {
            controllerLayout.setScreenSelect(fullScreen);
        }
    }
}

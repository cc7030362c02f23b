package common.module.video.control.listener;

import com.dalbera.video.widget.VideoControllerLayout;

import common.module.video.control.VideoControl;

/**
 * Sets the controller's seek range once the video's duration is known.
 */
public class ProgressListener {

    public final VideoControl control;
    public final VideoControllerLayout controllerLayout;

    public ProgressListener(VideoControl control, VideoControllerLayout controllerLayout) {
        this.control = control;
        this.controllerLayout = controllerLayout;
    }

    /**
     * @param duration the length in milliseconds
     */
    public void onPrepared(long duration) {
        if (controllerLayout != null && controllerLayout.seekBar != null) {
            controllerLayout.setEndTime(duration);
            controllerLayout.setCurrentTime(control.getCurrentPosition());
        }
    }
}

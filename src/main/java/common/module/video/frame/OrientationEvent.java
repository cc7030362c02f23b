package common.module.video.frame;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

/**
 * Turns the device's tilt into a requested screen orientation. The listener hears only changes:
 * portrait, landscape and the two reversed forms.
 */
public class OrientationEvent extends OrientationEventListener {

    /**
     * Hears the new orientation as an ActivityInfo.SCREEN_ORIENTATION_* value.
     */
    public interface OrientationListener {
        void onOrientationChanged(int rotation);
    }

    public OrientationListener listener;
    public int lastRotation = -1;

    public OrientationEvent(Context context) {
        super(context);
    }

    public void setOnOrientationListener(OrientationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onOrientationChanged(int degrees) {
        if (degrees == ORIENTATION_UNKNOWN || listener == null) {
            return;
        }
        // Each quarter is centred on its axis: 315..45 portrait, 45..135 reverse landscape, and so
        // on.
        int rotation;
        if (degrees >= 315 || degrees < 45) {
            rotation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        } else if (degrees < 135) {
            rotation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        } else if (degrees < 225) {
            rotation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
        } else {
            rotation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }
        if (rotation != lastRotation) {
            lastRotation = rotation;
            listener.onOrientationChanged(rotation);
        }
    }
}

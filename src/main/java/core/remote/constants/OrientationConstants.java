package core.remote.constants;

import android.content.pm.ActivityInfo;

/** Orientation values of the per-package orientation overlay. */
public final class OrientationConstants {

    public static final Companion INSTANCE = new Companion();
    public static final Companion Companion = INSTANCE;

    public static final class Companion {
        /** No orientation asked for: nothing is shown. */
        public int getUnspecified() {
            return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        }

        /** Asks to drop the package's overlay. */
        public int getFlagValue() {
            return -2;
        }

        /** What a package returns to when its process dies. */
        public int getDefaultOrientation() {
            return getFlagValue();
        }
    }
}

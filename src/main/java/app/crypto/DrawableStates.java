package app.crypto;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

/**
 * Press and disable feedback for drawables that have no state list of their own: the drawable is
 * dimmed through its alpha instead.
 */
public final class DrawableStates {

    /** State set of a drawable that is neither pressed, selected nor checked. */
    public static final int[] normalState = new int[0];

    /** Alpha of a pressed drawable. */
    public static final int PRESSED_ALPHA = 0xB3;

    /** Alpha of a drawable whose view is disabled. */
    public static final int DISABLED_ALPHA = 0x80;

    private static final int FULL_ALPHA = 0xFF;

    private DrawableStates() {
    }

    /**
     * Dims the compound drawable at index (0 left, 1 top, 2 right, 3 bottom; relative start/end
     * are used when the absolute slot is empty) to match the view's enabled and pressed state.
     */
    public static void applyState(TextView view, int index) {
        Drawable drawable = view.getCompoundDrawables()[index];
        if (drawable == null) {
            drawable = view.getCompoundDrawablesRelative()[index];
        }
        if (!view.isEnabled()) {
            applyEnabled(drawable, false);
        } else {
            applyPressed(drawable, view.isPressed());
        }
    }

    /** Dims the drawable while pressed and restores it otherwise. Null is ignored. */
    public static void applyPressed(Drawable drawable, boolean pressed) {
        setAlpha(drawable, pressed ? PRESSED_ALPHA : FULL_ALPHA);
    }

    /** Dims the drawable while disabled and restores it otherwise. Null is ignored. */
    public static void applyEnabled(Drawable drawable, boolean enabled) {
        setAlpha(drawable, enabled ? FULL_ALPHA : DISABLED_ALPHA);
    }

    private static void setAlpha(Drawable drawable, int alpha) {
        if (drawable == null) {
            return;
        }
        // mutate() keeps drawables loaded from the same resource from sharing the alpha.
        Drawable own = drawable.mutate();
        if (own.getAlpha() != alpha) {
            own.setAlpha(alpha);
        }
    }
}

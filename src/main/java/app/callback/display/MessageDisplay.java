package app.callback.display;

import android.content.Context;

/**
 * Told when the soft keyboard opens or closes, with the height it takes.
 */
public interface MessageDisplay {

    void show(Context context, boolean display, int maxDisplayHeight);
}

package app.ad.dialog;

/**
 * Told when the user agrees to watch the ad in front of a download.
 */
public interface OnWatchListener {

    void onWatch() throws NoSuchMethodException;
}

package app.core.video.scroll;

/**
 * A container whose vertical scroll can be frozen while its video plays in full screen.
 */
public interface ScrollLock {

    /**
     * Stops vertical scrolling and restores the offset saved by {@link #unlockScroll()}.
     */
    void lockScroll();

    /**
     * Saves the vertical offset and lets the container scroll again from the top.
     */
    void unlockScroll();

    void setFullScreen(boolean fullScreen);
}

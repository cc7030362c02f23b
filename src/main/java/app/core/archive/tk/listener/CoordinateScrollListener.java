package app.core.archive.tk.listener;

/**
 * The page that hosts a tab: a tab asks it to bring the tab's content to the top (for example
 * before the keyboard opens over a search box).
 */
public interface CoordinateScrollListener {

    void scrollToTop();
}

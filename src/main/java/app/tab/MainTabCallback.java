package app.tab;

/**
 * The main screen, as its presenter and its tabs see it.
 */
public interface MainTabCallback {

    /**
     * Shows the tab at this position (see the TAB_ constants of MainFragment).
     */
    void switchTab(int position);
}

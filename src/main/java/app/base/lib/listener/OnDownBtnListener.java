package app.base.lib.listener;

import app.callback.Refreshable;

/**
 * Taps on a game's download button (LibApplication.createGameView): addDownload when it starts a
 * download, openApp when it opens the installed game. The button hears these as
 * {@link Refreshable#refresh()} and {@link Refreshable#canRefresh()}.
 */
public interface OnDownBtnListener extends Refreshable {

    void addDownload();

    /**
     * @return true when the tap was handled here
     */
    boolean openApp();

    @Override
    default void refresh() {
        addDownload();
    }

    @Override
    default void canRefresh() {
        openApp();
    }
}

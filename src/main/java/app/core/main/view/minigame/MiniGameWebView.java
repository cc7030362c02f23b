package app.core.main.view.minigame;

import app.view.BaseView;

/**
 * The web page of a mini game (MiniGameFeaturePresenter).
 */
public interface MiniGameWebView extends BaseView {

    /**
     * The page or the presenter asks to leave the game; the screen confirms first.
     */
    void onLeaveRequested();
}

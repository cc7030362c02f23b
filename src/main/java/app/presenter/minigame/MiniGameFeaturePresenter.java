/*
 * Ties the mini-game web view to the action presenter, adding nothing.
 */
package app.presenter.minigame;

import app.core.main.view.minigame.MiniGameWebView;
import app.paging.choice.ActionPresenter;

public class MiniGameFeaturePresenter extends ActionPresenter<MiniGameWebView> {
}

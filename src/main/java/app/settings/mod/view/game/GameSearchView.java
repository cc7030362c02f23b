package app.settings.mod.view.game;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import app.callback.TextCallback;
import app.presenter.PagedListPresenter;
import app.settings.AppChooserCallback;

/**
 * Paged game search view that also handles app choices and text input.
 */
public interface GameSearchView extends PagedListPresenter<GameInfoAndTagBean>, AppChooserCallback, TextCallback {

    /**
     * Searches for the text.
     */
    void onInfo(String text);

    /**
     * A search failed; the text says why.
     */
    void onError(String text);
}

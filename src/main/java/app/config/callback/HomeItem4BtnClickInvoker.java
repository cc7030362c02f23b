/*
 * Binder stub for the ModRecommendListener AIDL interface. It keeps the game passed to its
 * constructor in a public field. When onRecommendResult is called, it opens
 * RequestModsDetailFragment for that game, using the application instance as the context.
 */
package app.config.callback;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import app.settings.mod.recommend.aidl.ModRecommendListener;
import app.ui.mods.RequestModsDetailFragment;

public class HomeItem4BtnClickInvoker extends ModRecommendListener.Stub {

    public GameInfoAndTagBean gameInfo;

    public HomeItem4BtnClickInvoker(GameInfoAndTagBean gameInfo) {
        this.gameInfo = gameInfo;
    }

    @Override
    public void onRecommendResult() {
        RequestModsDetailFragment.startWithGame(LibApplication.instance, gameInfo);
    }
}

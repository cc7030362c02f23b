/*
 * Loads DataCenter's launch list through CoinManager.loadData when the presenter starts, passing
 * this presenter's pageCallback and true.
 */
package app.download.presenter;

import app.game.list.GameInfoListBase;

import app.ui.download.LaunchView;
import app.util.DataCenter;
import app.util.coin.CoinManager;

public class LaunchPresenter extends GameInfoListBase<LaunchView> {

    @Override
    public void onStart() {
        CoinManager.getInstance().loadData(
                DataCenter.getInstance().getLaunchList(),
                pageCallback, true
        );
    }

}

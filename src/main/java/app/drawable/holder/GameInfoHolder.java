/*
 * Badge showing CoinManager's count. The constructor registers for game info updates and seeds the
 * count. Each update re-reads the count and redraws, whatever the bean or type, and onRelease
 * unregisters.
 */
package app.drawable.holder;

import android.view.View;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import app.modules.main.coin.manager.CoinManager;
import app.listener.GameInfoListener;
import ui.badge.BadgeView;

public class GameInfoHolder extends BadgeView implements GameInfoListener {

    public GameInfoHolder(View targetView) {
        super(targetView);
        CoinManager.getInstance().addListener(this);
        content = CoinManager.getInstance().getCount();
    }

    @Override
    public void onRelease() {
        CoinManager.getInstance().removeListener(this);
    }

    @Override
    public void onGameInfoUpdated(GameInfoAndTagBean bean, int type) {
        this.content = CoinManager.getInstance().getCount();
        invalidateView();
    }
}

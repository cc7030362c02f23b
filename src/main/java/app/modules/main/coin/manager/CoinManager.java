package app.modules.main.coin.manager;

import android.text.TextUtils;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.listener.GameInfoListener;

/**
 * Games that wait for the user's action (e.g. an update to install), by package name. Their count
 * is shown in the user tab's badge; listeners hear each change.
 */
public class CoinManager {

    /**
     * Type of {@link #onGameInfoUpdated}: the game now waits for the user; any other type clears it.
     */
    public static final int TYPE_PENDING = 1;

    private static volatile CoinManager instance;

    private final Map<String, GameInfoAndTagBean> games = new ConcurrentHashMap<>();
    private final List<GameInfoListener> listeners = new CopyOnWriteArrayList<>();

    public static CoinManager getInstance() {
        if (instance == null) {
            synchronized (CoinManager.class) {
                if (instance == null) {
                    instance = new CoinManager();
                }
            }
        }
        return instance;
    }

    public int getCount() {
        return games.size();
    }

    /**
     * Records or clears a game and tells the listeners. Games without a package name are ignored.
     */
    public void onGameInfoUpdated(GameInfoAndTagBean bean, int type) {
        if (bean == null || TextUtils.isEmpty(bean.getGame().packageName)) {
            return;
        }
        if (type == TYPE_PENDING) {
            games.put(bean.getGame().packageName, bean);
        } else if (games.remove(bean.getGame().packageName) == null) {
            return;
        }
        for (GameInfoListener listener : listeners) {
            listener.onGameInfoUpdated(bean, type);
        }
    }

    public void addListener(GameInfoListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(GameInfoListener listener) {
        listeners.remove(listener);
    }

    public void addObserver(GameInfoListener listener) {
        addListener(listener);
    }

    public void removeObserver(GameInfoListener listener) {
        removeListener(listener);
    }
}

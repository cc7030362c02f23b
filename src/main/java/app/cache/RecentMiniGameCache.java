/*
 * Persists a list of mini games in mini_game_recently.conf through the base setting helper, with
 * the newest first, as a lazily created singleton. initData makes sure the list exists.
 * addRecentGame takes out any entry with the same id, drops the last entry when the list is full,
 * inserts the game at the front and saves. getRecentGames returns a copy of the list.
 */
package app.cache;

import com.dalbera.android.bean.game.mini.MiniGameBean;
import com.dalbera.android.cache.MiniGameRecentlyCacheBean;
import app.settings.BaseSettingHelper;
import app.settings.SettingListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RecentMiniGameCache extends BaseSettingHelper<MiniGameRecentlyCacheBean, SettingListener> {
    public volatile static RecentMiniGameCache instance;

    public static RecentMiniGameCache getInstance() {
        if (instance == null) {
            synchronized (RecentMiniGameCache.class) {
                if (instance == null) {
                    instance = new RecentMiniGameCache();
                }
            }
        }
        return instance;
    }

    @Override
    public void initData() {
        super.initData();
        if (data == null) {
            data = new MiniGameRecentlyCacheBean();
        }
        if (data.mMiniGameRecentlyBeanList == null) {
            data.mMiniGameRecentlyBeanList = new ArrayList<>();
        }
    }

    public List<MiniGameBean> getRecentGames() {
        // Builds a new list, so callers can reorder or clear it without touching the cached one.
        // The game objects themselves are shared.
        List<MiniGameBean> gameBens = new ArrayList<>();
        gameBens.addAll(data.mMiniGameRecentlyBeanList);
        return gameBens;
    }

    public List<MiniGameBean> addRecentGame(MiniGameBean miniGameBean) {
        //移除已经有的（包括移除在增加的情况）
        Iterator<MiniGameBean> beans = data.mMiniGameRecentlyBeanList.iterator();
        while (beans.hasNext()) {
            MiniGameBean bean = beans.next();
            // Only the first entry with the same id is removed. Re-adding a game therefore moves
            // it to the front instead of duplicating it.
            if (bean.id == miniGameBean.id) {
                beans.remove();
                break;
            }
        }
        //移除最后一个
        int num = data.mMiniGameRecentlyBeanList.size();
        // The drop happens only when the size is exactly ten. Example: with ten entries and a new
        // id, the last one is removed and the new game is inserted, so ten remain. If the id was
        // already present, its removal above leaves nine, so nothing is dropped here.
        if (num == 10) {
            data.mMiniGameRecentlyBeanList.remove(num - 1);
        }
        //最新的移到第一个
        data.mMiniGameRecentlyBeanList.add(0, miniGameBean);
        save();
        // Returns the live cached list, not a copy, unlike getRecentGames.
        return data.mMiniGameRecentlyBeanList;
    }

    @Override
    public String getFileName() {
        return "mini_game_recently.conf";
    }
}

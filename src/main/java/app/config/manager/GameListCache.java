/*
 * Loads pages of the mod game list and caches only the first page, so getResult returns the latest
 * page 1 response. loadGameList wraps the caller's callback, updates the cache for page 1 and then
 * forwards success, failure and finish unchanged, while other pages pass straight through.
 */
package app.config.manager;

import android.content.Context;

import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import app.bean.ResultBean;
import app.settings.mod.request.ModListRequest;
import app.net.callback.RequestCallback;

public class GameListCache {

    public static final String CONFIG_KEY = "config";

    public static volatile GameListCache instance;

    public ResultBean<ArrayDataBean<GameInfoAndTagBean>> result;

    public static GameListCache getInstance() {
        if (instance == null) {
            synchronized (GameListCache.class) {
                if (instance == null) {
                    instance = new GameListCache();
                }
            }
        }
        return instance;
    }

    public ResultBean<ArrayDataBean<GameInfoAndTagBean>> getResult() {
        return result;
    }

    public void loadGameList(final Context context, final int page, String keywords, final RequestCallback<ArrayDataBean<GameInfoAndTagBean>> callback) {
        // Clearing before the request means getResult returns null while a first page is loading,
        // rather than an older list.
        if (page == 1) {
            result = null;
        }

        ModListRequest request = new ModListRequest();
        // The keywords argument is sent as the request's source id.
        request.setSourceId(keywords);
        request.setPage(page);
        request.setContext(context);
        request.setCallback(new RequestCallback<ArrayDataBean<GameInfoAndTagBean>>() {
            @Override
            public void onFailure(ResultBean<ArrayDataBean<GameInfoAndTagBean>> result) {
                if (page == 1) {
                    // A failed first page leaves the cache empty.
                    GameListCache.this.result = null;
                }
                // callback is dereferenced without a check, so it must not be null.
                callback.onFailure(result);
            }

            @Override
            public void onSuccess(ResultBean<ArrayDataBean<GameInfoAndTagBean>> result) {
                if (page == 1) {
                    GameListCache.this.result = result;
                }
                callback.onSuccess(result);
            }

            @Override
            public void onFinish(ResultBean<ArrayDataBean<GameInfoAndTagBean>> result) {
                callback.onFinish(result);
            }
        });
        request.execute();
    }
}

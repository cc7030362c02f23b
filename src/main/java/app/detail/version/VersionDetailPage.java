/*
 * Pages through a game list keyed by a version id that is read from the opening Bundle. onCreate
 * must run first, because loadPage and checkUpdate both read the fields it sets. Page 1 may be
 * served from the repository's cached result; every later page goes through a GameListRequest.
 */
package app.detail.version;

import android.os.Bundle;

import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import app.bean.ResultBean;
import app.request.game.update.GameListRequest;
import app.game.list.GameInfoListBase;
import app.startup2.GameListRepository;
import app.update.callback.UpdateCallback;

public class VersionDetailPage extends GameInfoListBase<UpdateCallback> {
    public String id;
    public String versionName;
    public String packageName;
    public int versionCode;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // If a key is missing, the Bundle leaves the string fields null and versionCode at 0.
        this.id = bundle.getString("_id");
        this.packageName = bundle.getString("package_name");
        this.versionName = bundle.getString("version_name");
        this.versionCode = bundle.getInt("version_code");
    }

    @Override
    public void loadPage(int page) {
        // The first page is served from the cached result when it holds any items
        if (page == 1) {
            ResultBean<ArrayDataBean<GameInfoAndTagBean>> cache = GameListRepository.getInstance().getCachedResult();
            // A null cache, a cache with null data or list, or an empty list falls through to a
            // normal network request for page 1.
            if (cache != null && cache.data != null && cache.data.list != null && !cache.data.list.isEmpty()) {
                pageCallback.onSuccess(cache);
                return;
            }
        }
        GameListRequest request = new GameListRequest();
        request.setKeyword(id);
        request.setPage(page);
        // Network results go to the same pageCallback as the cached path, so the list cannot tell
        // which source was used.
        sendRequest(request,pageCallback);
    }

    public void checkUpdate() {
        // Relies on onCreate having filled the id, package and version fields.
        GameListRepository.getInstance().startUpdateCheck(context, id, packageName, versionName, versionCode);
    }
}

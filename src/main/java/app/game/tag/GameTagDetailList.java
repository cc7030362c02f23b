/*
 * Lists games that share a package's tag, with recommended games as a fallback. loadPage sends
 * ModSameRequest with packageName as the same id. onListResult turns caching for packageName on or
 * off depending on whether the result has items.
 */
package app.game.tag;

import android.os.Bundle;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import app.main.client.data.request.game.recommend.RecommendGameListRequest;
import app.game.list.GameInfoListBase;
import app.main.client.view.game.tag.GameTagDetailView;
import app.bean.ResultBean;
import app.settings.mod.request.ModSameRequest;
import app.net.callback.RequestCallback;

import java.util.List;

public class GameTagDetailList extends GameInfoListBase<GameTagDetailView> {

    public String packageName;

    @Override
    public void onListResult(ResultBean<List<GameInfoAndTagBean>> result) {
        // An empty result turns off caching for this package. It then shows recommended games in
        // place of the tag results.
        if (result.data.isEmpty()) {
            cacheManager.setCacheEnabled(packageName, false);
            requestData(new RecommendGameListRequest(), new RequestCallback<List<GameInfoAndTagBean>>() {
                @Override
                public void onSuccess(ResultBean<List<GameInfoAndTagBean>> result) {
                    showList(result.data);
                    // Once the recommendations are shown, it asks for more right away so paging
                    // goes on from the fallback list.
                    GameTagDetailList.this.loadMore();
                }

                @Override
                public void onEmpty(ResultBean<List<GameInfoAndTagBean>> result) {
                    listCallback.onEmpty(result);
                }

                @Override
                public void onError(ResultBean<List<GameInfoAndTagBean>> result) {
                    listCallback.onError(result);
                }
            });
        } else {
            // A non-empty result turns caching back on and goes on through the base list handling.
            cacheManager.setCacheEnabled(packageName, true);
            super.onListResult(result);
        }
    }

    @Override
    public void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        // The package name comes from the "package_name" argument and is null when that key is
        // absent.
        packageName = bundle.getString("package_name");
    }

    @Override
    public void loadPage(int page) {
        ModSameRequest request = new ModSameRequest();
        request.setSameId(packageName);
        requestData(request, listCallback);
    }
}

/*
 * On start, requests the hot search keywords and passes their list to the view, or shows a load
 * failure on error. The recommendation cache is then cleared whatever the request's result.
 * SearchResultPresenter reads that cache when a search returns nothing.
 */
package app.search;

import app.bean.ResultBean;
import app.compilation.cache.RecommendCache;
import app.paging.BasePresenter;
import app.net.callback.RequestCallback;
import app.search.request.HotKeywordRequest;
import app.search.ui.HotKeywordView;

import com.dalbera.android.bean.game.search.GameSearchHotKeywordBean;
import com.dalbera.lib.bean.ArrayDataBean;

public class HotKeywordPresenter extends BasePresenter<HotKeywordView> {

    @Override
    public void onStart() {
        super.onStart();
        startRequest(
                new HotKeywordRequest(),
                new RequestCallback<ArrayDataBean<GameSearchHotKeywordBean>>() {
                    @Override
                    public void onSuccess(
                            ResultBean<ArrayDataBean<GameSearchHotKeywordBean>> result) {
                        super.onSuccess(result);
                        view.setHotKeywordList(result.data.list);
                    }

                    @Override
                    public void onError(
                            ResultBean<ArrayDataBean<GameSearchHotKeywordBean>> result) {
                        view.showLoadFail();
                    }
                });
        // Runs right after startRequest returns, not from either callback.
        RecommendCache.getInstance().clear();
    }

}

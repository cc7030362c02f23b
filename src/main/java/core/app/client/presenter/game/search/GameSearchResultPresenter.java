package core.app.client.presenter.game.search;

import android.os.Bundle;
import android.text.TextUtils;

import com.dalbera.android.bean.game.GameInfoAndTagBean;
import com.dalbera.android.bean.game.category.GameSortTypeBean;
import com.dalbera.android.bean.game.discover.GameDiscoverItemBean;
import com.dalbera.lib.bean.ArrayDataBean;

import java.util.ArrayList;
import java.util.List;

import app.bean.ResultBean;
import app.compilation.cache.RecommendCache;
import app.json.JsonParser;
import app.main.client.data.request.game.recommend.RecommendGameListRequest;
import app.net.callback.RequestCallback;
import app.paging.PagedPresenter;
import core.app.client.model.game.search.GameSearchResultModel;
import core.app.client.request.game.search.GameSearchRequest;

/**
 * One tab of search results: the pages of games found for the keyword within the tab (tab id,
 * filter type and the chosen sort). When the first page is empty the recommended games are shown
 * instead; they are loaded once per search screen and kept in RecommendCache.
 */
public class GameSearchResultPresenter extends PagedPresenter<GameSearchResultModel, GameInfoAndTagBean> {

    public String keyWord = "";
    public String tabId;
    public String filterType;
    public List<GameSortTypeBean> sortTypes;
    public GameSortTypeBean sortType;

    public GameDiscoverItemBean recommendBean = GameDiscoverItemBean.buildRecommend();

    /**
     * Reads the tab from the arguments: tab_id, filter_type, the sort choices as JSON ("data") and
     * the keyword ("content").
     */
    @Override
    public void onCreate(Bundle arguments) {
        super.onCreate(arguments);
        tabId = arguments.getString("tab_id");
        filterType = arguments.getString("filter_type");
        sortTypes = JsonParser.getInstance().parseList(arguments.getString("data"), GameSortTypeBean.class);
        keyWord = arguments.getString("content", "");
    }

    @Override
    public void onInit() {
        super.onInit();
        if (sortTypes == null) {
            sortTypes = new ArrayList<>();
        }
        view.setGameSortTypeBeanList(sortTypes);
    }

    @Override
    public void loadPage(int page) {
        if (TextUtils.isEmpty(keyWord)) {
            return;
        }
        GameSearchRequest request = new GameSearchRequest();
        request.setKeyword(keyWord);
        if (!TextUtils.isEmpty(tabId)) {
            request.setTabId(tabId);
        }
        if (sortType != null) {
            request.setSortId(sortType.id);
        }
        if (!TextUtils.isEmpty(filterType)) {
            request.setFilterType(filterType);
        }
        request.setPage(page);
        sendRequest(request, pageCallback);
    }

    @Override
    public void requestPage(ResultBean<ArrayDataBean<GameInfoAndTagBean>> result, boolean update) {
        super.requestPage(result, update);
        if (currentPage == 1 && (result.data.list == null || result.data.list.isEmpty())) {
            showRecommendGames();
        } else if (currentPage == 1) {
            view.hideRecommend();
        }
    }

    /**
     * Shows the recommended games: the cached ones, or else those loaded now (and then cached).
     */
    public void showRecommendGames() {
        List<com.dalbera.lib.bean.game.GameInfoAndTagBean> cached = RecommendCache.getInstance().getGames();
        if (!cached.isEmpty()) {
            recommendBean.gameInfoAndTagBeanList = cached;
            view.showRecommend(recommendBean);
            return;
        }
        sendRequest(new RecommendGameListRequest(), new RequestCallback<List<com.dalbera.lib.bean.game.GameInfoAndTagBean>>() {
            @Override
            public void onSuccess(ResultBean<List<com.dalbera.lib.bean.game.GameInfoAndTagBean>> result) {
                if (result.data == null || result.data.isEmpty()) {
                    return;
                }
                RecommendCache.getInstance().setGames(result.data);
                recommendBean.gameInfoAndTagBeanList = RecommendCache.getInstance().getGames();
                view.showRecommend(recommendBean);
            }
        });
    }

    public GameDiscoverItemBean getRecommendBean() {
        return recommendBean;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord == null ? "" : keyWord;
    }

    /**
     * Whether the keyword is the one the tab already shows.
     */
    public boolean isKeyWordUnchanged(String keyWord) {
        return TextUtils.equals(this.keyWord, keyWord);
    }

    /**
     * Takes effect with the next load.
     */
    public void setSortType(GameSortTypeBean sortType) {
        this.sortType = sortType;
    }
}

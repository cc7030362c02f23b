/*
 * Paged search result list for one keyword, with an optional tab, sort and filter. onCreate reads
 * the keyword, tab id, filter type and sort types from the bundle, and onInit gives the sort types
 * to the view. Each loadPage builds a SearchResultRequest from that state. When the first page
 * comes back empty, games from the recommendation cache are shown instead, if the cache has any.
 */
package app.search;

import android.os.Bundle;
import android.text.TextUtils;

import app.ad.AdType;
import app.bean.ResultBean;
import app.compilation.cache.RecommendCache;
import app.game.list.GameInfoListBase;
import app.json.JsonParser;
import app.search.request.SearchResultRequest;
import app.search.ui.SearchResultView;

import com.dalbera.android.bean.game.category.GameSortTypeBean;
import com.dalbera.android.bean.game.discover.GameDiscoverItemBean;
import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import java.util.ArrayList;
import java.util.List;

public class SearchResultPresenter extends GameInfoListBase<SearchResultView> {

    /**
     * Page size reported to the base list through getPageSize.
     */
    public static final int PAGE_SIZE = 3;

    public String keyword;
    public List<GameSortTypeBean> sortTypes;
    public GameSortTypeBean selectedSortType;
    public String filterType;
    public String tabId;

    /**
     * Built once and reused; showCachedGames replaces its game list on each use.
     */
    public GameDiscoverItemBean recommendBean = GameDiscoverItemBean.buildRecommend();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabId = savedInstanceState.getString("tab_id");
        filterType = savedInstanceState.getString("filter_type");
        String typeData = savedInstanceState.getString("playmods_data");
        // A null parse result is replaced by an empty list in onInit.
        sortTypes = JsonParser.getInstance().parseList(typeData, GameSortTypeBean.class);
        keyword = savedInstanceState.getString("content");
    }

    @Override
    public void onStart() {
        // Without a keyword the view shows its no-keyword state, and super.onStart is not called.
        if (TextUtils.isEmpty(keyword)) {
            view.showNoKeyword();
            return;
        }
        // The view is set to empty and the list data is reset before the base start runs.
        view.showEmpty();
        resetData();
        super.onStart();
    }

    @Override
    public void onInit() {
        super.onInit();
        if (sortTypes == null) {
            sortTypes = new ArrayList<>();
        }
        view.setSortTypes(sortTypes);
    }

    @Override
    public void loadPage(int page) {
        SearchResultRequest request = new SearchResultRequest();
        request.setKeyword(keyword);
        if (!TextUtils.isEmpty(tabId)) {
            request.setTabId(tabId);
        }
        // The sort id and filter type are sent together, and only when a sort type was chosen, so
        // filterType is never sent on its own.
        if (selectedSortType != null) {
            request.setSortType(selectedSortType.id);
            request.setFilterType(filterType);
        }
        request.setPage(page);
        startRequest(request, pageCallback);
    }

    @Override
    public void requestPage(
            ResultBean<ArrayDataBean<GameInfoAndTagBean>> result, boolean isMore) {
        super.requestPage(result, isMore);
        // Runs after the base handling. An empty first page, for example a keyword with no
        // matches, falls back to cached recommendations. An empty later page shows the empty view.
        if (result.data.list.isEmpty()) {
            if (currentPage == 1) {
                showCachedGames();
            } else {
                view.showEmpty();
            }
        }
    }

    @Override
    public void requestRefresh(ResultBean<ArrayDataBean<GameInfoAndTagBean>> result) {
        view.showEmpty();
        super.requestRefresh(result);
    }

    @Override
    public int getPageSize() {
        return PAGE_SIZE;
    }

    @Override
    public AdType getAdType() {
        return AdType.SEARCH_NATIVE;
    }

    public void setSortType(GameSortTypeBean sortType) {
        selectedSortType = sortType;
    }

    private void showCachedGames() {
        List<GameInfoAndTagBean> games = RecommendCache.getInstance().getGames();
        if (games != null && !games.isEmpty()) {
            recommendBean.gameInfoAndTagBeanList = games;
            view.showRecommend(recommendBean);
        }
    }

    /**
     * Also resets the list data loaded for the previous keyword.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        resetData();
    }

    /**
     * Empty input counts as current: isCurrentKeyword("") is true, while "abc" is current only if
     * the stored keyword equals "abc".
     */
    public boolean isCurrentKeyword(String keyword) {
        return TextUtils.isEmpty(keyword) || keyword.equals(this.keyword);
    }

    public GameDiscoverItemBean getRecommendBean() {
        return recommendBean;
    }

    public String getKeyword() {
        return keyword;
    }

}

/*
 * Pages the games of a category, tag, area tag or publisher, sorted by a sort type the user picks.
 * onCreate restores the target and parses the sort options from JSON, onInit shows them, and
 * setSortType stores a choice. loadPage builds a GameSortRequest whose endpoint and id field
 * follow the type. It overrides GameCodeList's code-based loadPage, so the code argument is not
 * used in requests here.
 */
package app.game.category;

import android.os.Bundle;
import android.text.TextUtils;

import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.android.bean.game.category.GameSortTypeBean;

import app.game.callback.category.SortListCallback;
import app.game.info.list.GameSortRequest;
import app.game.list.GameCodeList;
import app.json.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class CategorySortGameList extends GameCodeList<SortListCallback> {

    public String gameId;
    public String type;
    public String alias;
    public String tabId;
    public String filterType;

    public List<GameSortTypeBean> sortTypes;
    public GameSortTypeBean sortType;

    @Override
    public void onInit() {
        super.onInit();
        // Guards against sortTypes not yet being parsed or being parsed as null, so the view
        // always gets a list, possibly an empty one.
        if (sortTypes == null) {
            sortTypes = new ArrayList<>();
        }
        view.showSortTypes(sortTypes);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gameId = savedInstanceState.getString("_id");
        type = savedInstanceState.getString("type");
        alias = savedInstanceState.getString("alias");
        tabId = savedInstanceState.getString("tab_id");
        filterType = savedInstanceState.getString("filter_type");
        String playmodsData = savedInstanceState.getString("playmods_data");
        sortTypes = JsonParser.getInstance().parseList(playmodsData, GameSortTypeBean.class);
    }

    @Override
    public void loadPage(int page) {
        GameSortRequest request = new GameSortRequest();
        if (AdBean.isAppCategory(type) || AdBean.isGameCategory(type)) {
            request.setCategoryId(gameId);
            request.setUrl("game/info/category");
        } else if (AdBean.isTag(type)) {
            request.setId(gameId);
            request.setUrl("game/info/tag");
        } else if (AdBean.isAreaTag(type)) {
            request.setAlias(alias);
            request.setUrl("game/info/area");
        } else if (AdBean.isPublisher(type)) {
            request.setPublisherId(gameId);
            request.setUrl("game/info/publisher");
        } else {
            // An unrecognised type sends no request, so no page arrives.
            return;
        }
        if (!TextUtils.isEmpty(tabId)) {
            request.setTabId(tabId);
        }
        // filterType is sent only together with a chosen sort, and the tab id only when it is
        // non-empty.
        if (sortType != null) {
            request.setSortId(sortType.id);
            request.setFilterType(filterType);
        }
        request.setPage(page);
        request(request, pageCallback);
    }

    /**
     * Only stores the choice; it takes effect at the next loadPage.
     */
    public void setSortType(GameSortTypeBean sortType) {
        this.sortType = sortType;
    }
}

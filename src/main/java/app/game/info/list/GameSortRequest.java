package app.game.info.list;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import lib.net.request.ListRequest;

/**
 * One page of the games of a category tab; the caller sets the path (game/info/category, tag,
 * area or publisher) with setUrl, the id of the list and optionally the tab, sort and filter.
 */
public class GameSortRequest extends ListRequest<GameInfoAndTagBean> {

    public void setCategoryId(String categoryId) {
        params.categoryId = categoryId;
    }

    public void setId(String id) {
        params.id = id;
    }

    public void setAlias(String alias) {
        params.alias = alias;
    }

    public void setPublisherId(String publisherId) {
        params.publisherId = publisherId;
    }

    public void setTabId(String tabId) {
        params.tabId = tabId;
    }

    public void setSortId(String sortId) {
        params.sortId = sortId;
    }

    public void setFilterType(String filterType) {
        params.filterType = filterType;
    }
}

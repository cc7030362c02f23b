/*
 * Fastjson bean for one sorting tab: its filter code, tab id and tab name, plus the sorting
 * options and app-type options read from sortingFilterList and appTypeFilterList.
 */
package app.data.config.filter;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalbera.android.bean.game.category.GameSortTypeBean;

import java.util.List;

public class GameSortFilter {

    @JSONField(name = "filterCode")
    public String filterCode;

    @JSONField(name = "tabId")
    public String tabId;

    @JSONField(name = "tabName")
    public String tabName;

    @JSONField(name = "sortingFilterList")
    public List<GameSortTypeBean> sortingFilters;

    @JSONField(name = "appTypeFilterList")
    public List<GameSortTypeBean> appTypeFilters;
}

package app.game.callback.category;

import com.dalbera.android.bean.game.category.GameSortTypeBean;

import java.util.List;

import app.game.callback.GameListCallback;

/**
 * View of one category tab (CategorySortGameList): its games plus the sort choices of the tab.
 */
public interface SortListCallback extends GameListCallback {

    void showSortTypes(List<GameSortTypeBean> types);
}

/*
 * Loads the filter tabs for a category-like listing. onCreate restores the id, type and alias, and
 * loadData sends one GameListRequest whose id depends on the type. The returned GameSortFilter
 * list goes to view.setupTabs along with those three values, while a failure only asks the view to
 * refresh.
 */
package app.game.category;

import android.os.Bundle;

import com.dalbera.android.bean.ad.AdBean;

import app.bean.ResultBean;
import app.data.config.filter.GameSortFilter;
import app.game.callback.category.CategoryPagerCallback;
import app.game.info.list.GameListRequest;
import app.net.callback.RequestCallback;
import app.paging.ListPresenter;

import java.util.List;

public class CategoryGameList extends ListPresenter<CategoryPagerCallback> {

    public String gameId;
    public String type;
    public String alias;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gameId = savedInstanceState.getString("_id");
        type = savedInstanceState.getString("type");
        alias = savedInstanceState.getString("alias");
    }

    @Override
    public void loadData() {
        GameListRequest request = new GameListRequest();
        // Area tags are identified by alias and every other recognised type by _id. An
        // unrecognised type leaves the id unset but still sends the type.
        if (AdBean.isAppCategory(type) || AdBean.isGameCategory(type)) {
            request.setId(gameId);
        } else if (AdBean.isTag(type)) {
            request.setId(gameId);
        } else if (AdBean.isAreaTag(type)) {
            request.setId(alias);
        } else if (AdBean.isPublisher(type)) {
            request.setId(gameId);
        }
        request.setType(type);
        request(request, new RequestCallback<List<GameSortFilter>>() {
            @Override
            public void onFailure(ResultBean<List<GameSortFilter>> data) {
                view.refresh();
            }

            @Override
            public void onSuccess(ResultBean<List<GameSortFilter>> data) {
                view.setupTabs(gameId, type, alias, data.data);
            }
        });
    }
}

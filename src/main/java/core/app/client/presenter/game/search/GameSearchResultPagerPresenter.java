package core.app.client.presenter.game.search;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import app.base.common.presenter.TabPagerPresenter;
import app.bean.ResultBean;
import app.data.config.filter.GameSortFilter;
import app.data.jump.JumpTarget;
import app.game.info.list.GameListRequest;
import app.net.callback.RequestCallback;
import com.dalbera.android.model.game.search.GameSearchResultPagerModel;

/**
 * The tabs of the search results: loads the result tabs (the tab filters of the search_result
 * list) once, and keeps the keyword that each tab searches.
 */
public class GameSearchResultPagerPresenter extends TabPagerPresenter<GameSearchResultPagerModel> {

    public String keyWord = "";

    @Override
    public void onCreate(Bundle arguments) {
        super.onCreate(arguments);
        keyWord = arguments.getString("content", "");
    }

    /**
     * Loads the tabs unless they are there already.
     */
    @Override
    public void loadData() {
        if (!fragments.isEmpty()) {
            return;
        }
        final String type = JumpTarget.search_result.name();
        GameListRequest request = new GameListRequest();
        request.setType(type);
        sendRequest(request, new RequestCallback<List<GameSortFilter>>() {
            @Override
            public void onSuccess(ResultBean<List<GameSortFilter>> result) {
                view.setCategoryInfo("", type, "", result.data != null ? result.data : new ArrayList<GameSortFilter>());
            }

            @Override
            public void onFailure(ResultBean<List<GameSortFilter>> result) {
                view.showLoadFail();
            }
        });
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord == null ? "" : keyWord;
    }
}

/*
 * Paged presenter for a game's mods that loads the category list before the list itself. loadData
 * fetches the categories, stores them, tells the view, then hands over to the paging base's
 * loadData. loadPage builds a hot or latest request from three pieces of shared state: the game id
 * from the parsed arguments, the selected category and the load mode. The categories list is kept
 * across reloads, so once it is filled later loadData calls go straight to paging.
 */
package game.module.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;
import com.dalbera.lib.game_module.bean.GameModuleCategoryItemBean;
import com.dalbera.lib.game_module.bean.GameModuleItemBean;

import java.util.ArrayList;
import java.util.List;

import app.bean.ResultBean;
import app.gamemodule.request.GameModuleCategoryRequest;
import app.gamemodule.request.GameModuleHotRequest;
import app.gamemodule.request.GameModuleLatestRequest;
import app.gamemodule.view.GameModuleListView;
import app.json.JsonParser;
import app.net.callback.RequestCallback;
import app.paging.PagedPresenter;
import lib.net.request.ListRequest;

/**
 * Mods of one game (the game comes as JSON under "playmods_data"). The categories load first and
 * the first one is picked; the list then shows the game's mods of the picked category, the most
 * downloaded first (mode 1) or the newest first (mode 2). Without a category the game's own mods
 * show.
 */
public class GameModuleListPresenter extends PagedPresenter<GameModuleListView, GameModuleItemBean> {

    public static final int MODE_HOT = 1;
    public static final int MODE_LATEST = 2;

    public GameInfoAndTagBean gameInfoAndTag;
    /**
     * Filled only by a non-empty category reply; while it stays empty, every loadData asks for the
     * categories again.
     */
    public List<GameModuleCategoryItemBean> categories = new ArrayList<>();
    /**
     * Null until the screen sets it, which sends the requests without a category id.
     */
    public GameModuleCategoryItemBean selectedCategory;
    /**
     * Any value other than MODE_LATEST, not just MODE_HOT, selects the hot request in loadPage.
     */
    public int loadMode = MODE_HOT;

    @Override
    public void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        String json = arguments.getString("playmods_data");
        if (!TextUtils.isEmpty(json)) {
            gameInfoAndTag = JsonParser.getInstance().fromJson(json, GameInfoAndTagBean.class);
        }
    }

    public GameInfoAndTagBean getGameInfoAndTag() {
        return gameInfoAndTag;
    }

    public List<GameModuleCategoryItemBean> getCategories() {
        return categories;
    }

    public void setSelectedCategory(GameModuleCategoryItemBean category) {
        this.selectedCategory = category;
    }

    /**
     * {@link #MODE_HOT} or {@link #MODE_LATEST}; the screen reloads afterwards.
     */
    public void setLoadMode(int loadMode) {
        this.loadMode = loadMode;
    }

    /**
     * The categories are asked for once; the list follows.
     */
    @Override
    public void loadData() {
        // A non-empty list means the categories already arrived, so only the list reloads.
        if (!categories.isEmpty()) {
            super.loadData();
            return;
        }
        GameModuleCategoryRequest request = new GameModuleCategoryRequest();
        request.setPage(1);
        sendRequest(request, new RequestCallback<List<GameModuleCategoryItemBean>>() {
            @Override
            public void onSuccess(ResultBean<List<GameModuleCategoryItemBean>> result) {
                // A null or empty reply leaves the list untouched and the view is not told, so the
                // next loadData asks again. Paging goes on either way, so a game with no
                // categories still lists its mods.
                if (result.data != null && !result.data.isEmpty()) {
                    categories.clear();
                    categories.addAll(result.data);
                    ((GameModuleListView) view).showCategories(categories);
                }
                GameModuleListPresenter.super.loadData();
            }

            @Override
            public void onFailure(ResultBean<List<GameModuleCategoryItemBean>> result) {
                // The mods still load, unfiltered.
                GameModuleListPresenter.super.loadData();
            }
        });
    }

    @Override
    public void loadPage(int page) {
        // The game's numeric id, turned into a string, is sent as the keyword: a game with id 42
        // gives "42". Missing arguments or a missing game leave it null.
        String keyword = gameInfoAndTag != null && gameInfoAndTag.getGame() != null ? String.valueOf(gameInfoAndTag.getGame().id) : null;
        String categoryId = selectedCategory != null ? selectedCategory.id : null;
        ListRequest<GameModuleItemBean> request;
        if (loadMode == MODE_LATEST) {
            GameModuleLatestRequest latest = new GameModuleLatestRequest();
            latest.setKeyword(keyword);
            latest.params.categoryId = categoryId;
            latest.setPage(page);
            request = latest;
        } else {
            GameModuleHotRequest hot = new GameModuleHotRequest();
            hot.setKeyword(keyword);
            hot.params.categoryId = categoryId;
            hot.setPage(page);
            request = hot;
        }
        // Both request types answer through the base class's shared pageCallback.
        sendRequest(request, pageCallback);
    }
}

package app.game.callback.category;

import app.bean.ResultBean;
import app.data.home.GameCategoryData;

/**
 * View of the category overview (GameCategoryLoader): the categories and tags arrived, or their
 * request failed.
 */
public interface CategoryCallback {

    void onFail(ResultBean<GameCategoryData> result);

    void onSuccess(ResultBean<GameCategoryData> result);
}

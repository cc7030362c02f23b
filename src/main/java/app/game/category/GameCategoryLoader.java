/*
 * Fetches the game category data in one request, hiding the loading indicator before sending it.
 * The raw result goes to the view's onFail or onSuccess after the base callback has handled it.
 */
package app.game.category;

import app.bean.ResultBean;
import app.data.home.GameCategoryData;
import app.game.callback.category.CategoryCallback;
import app.game.request.GameCategoryRequest;
import app.net.callback.RequestCallback;
import app.paging.BasePresenter;

public class GameCategoryLoader extends BasePresenter<CategoryCallback> {

    @Override
    public void loadData() {
        this.hideLoading();
        request(new GameCategoryRequest(), new RequestCallback<GameCategoryData>() {
            @Override
            public void onFailure(ResultBean<GameCategoryData> data) {
                super.onFailure(data);
                view.onFail(data);
            }

            @Override
            public void onSuccess(ResultBean<GameCategoryData> data) {
                super.onSuccess(data);
                view.onSuccess(data);
            }
        });
    }
}

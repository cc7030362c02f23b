/*
 * Asks for the start screen data once the presenter starts and hands the result to
 * SplashView.showInitScreen: the returned data on success, or null on error, each after the base
 * callback's own handling.
 */
package app.startup;

import com.dalbera.android.bean.common.InitScreenBean;

import app.bean.ResultBean;
import app.paging.BasePresenter;
import app.view.BaseView;

import app.ui.startup.SplashView;
import app.game.startup.InitScreenRequest;
import app.net.callback.RequestCallback;

public class SplashPresenter extends BasePresenter<SplashView> {

    @Override
    public void onStart() {
        super.onStart();
        request(new InitScreenRequest(), new RequestCallback<InitScreenBean>() {
            @Override
            public void onError(ResultBean<InitScreenBean> result) {
                super.onError(result);
                ((SplashView) SplashPresenter.getViewForSplashError(SplashPresenter.this)).showInitScreen(null);
            }

            @Override
            public void onSuccess(ResultBean<InitScreenBean> result) {
                super.onSuccess(result);
                ((SplashView) SplashPresenter.getViewForSplashSuccess(SplashPresenter.this)).showInitScreen(result.data);
            }
        });
    }

    /**
     * Static hooks that let the anonymous callback reach the view. Both return the same field.
     */
    public static BaseView getViewForSplashSuccess(SplashPresenter that) {
        return that.view;
    }

    public static BaseView getViewForSplashError(SplashPresenter that) {
        return that.view;
    }
}

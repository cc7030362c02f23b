package app.ui.startup;

import com.dalbera.android.bean.common.InitScreenBean;

import app.view.BaseView;

/**
 * The splash screen, as its presenter sees it.
 */
public interface SplashView extends BaseView {

    /**
     * The server's splash screen, or null when the request failed.
     */
    void showInitScreen(InitScreenBean bean);
}

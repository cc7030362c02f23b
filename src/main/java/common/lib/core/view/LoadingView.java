package common.lib.core.view;

import androidx.annotation.StringRes;

import app.bean.AdItem;
import app.presenter.ListPresenter;

/**
 * What a presenter may ask of an old-style screen (com.dalbera.lib.fragment.BaseFragment): the
 * loading dialog, the loading layout and the ad row. It is the older form of {@link ListPresenter}
 * and answers that interface's ad and loading calls with its own methods.
 */
public interface LoadingView extends ListPresenter {

    /**
     * Puts the ad row item into the list at the position.
     */
    void adAndShowAd(AdItem item, int position);

    void adAndRemove(AdItem item);

    void showDlgLoading(String message);

    void showDlgLoading(@StringRes int message);

    void showDlgLoading();

    void closeDlgLoading();

    /**
     * Hides the page's loading layout; screens without one ignore it.
     */
    default void hideLoadingLayout() {
    }

    @Override
    default void hideLoading() {
        hideLoadingLayout();
    }

    @Override
    default void showItem(AdItem item, int position) {
        adAndShowAd(item, position);
    }

    @Override
    default void removeItem(AdItem item) {
        adAndRemove(item);
    }
}

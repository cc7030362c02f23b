package app.main.client.view.game.discover;

import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.android.bean.game.discover.GameDiscoverItemBean;

import java.util.List;

import app.bean.ResultBean;
import app.presenter.ListPresenter;
import app.presenter.PagedListPresenter;

/**
 * Screen side of the discover list (GameDiscoverList): the module pages, and the two ad lists that
 * come with the first page.
 */
public interface GameDiscoverView extends ListPresenter, PagedListPresenter<GameDiscoverItemBean> {

    /**
     * The image ads shown above the modules.
     */
    void setBannerAds(ResultBean<List<AdBean>> bannerAds);

    /**
     * The ads the tab may show in a popup.
     */
    void setPopupAds(ResultBean<List<AdBean>> popupAds);
}

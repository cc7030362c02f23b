package app.detail.callback;

import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import java.util.List;

import app.bean.AdItem;
import app.presenter.PagedListPresenter;

/**
 * View of the detail tab of a game (GameDetailListPresenter): the rows built from the detail, then
 * the related articles, and the two game lists the screen loaded with the detail.
 */
public interface InfoCallback extends PagedListPresenter<AdItem> {

    /**
     * Games of the same category.
     */
    void setRelatedList(List<GameInfoAndTagBean> list);

    /**
     * Games recommended with this one.
     */
    void setRecommendList(List<GameInfoAndTagBean> list);
}

package app.game.list;

import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import app.bean.AdItem;
import app.bean.ResultBean;
import app.game.callback.GameListCallback;
import app.paging.PagedPresenter;

public class GameInfoListBase<IModel extends GameListCallback> extends PagedPresenter<IModel, GameInfoAndTagBean> {

    @Override
    public AdItem newItem() {
        return new GameInfoAndTagBean();
    }

    /**
     * Whether the list is a ranking (its games carry their rank); false unless a subclass says so.
     */
    public boolean isRanked() {
        return false;
    }

    /**
     * Download reports of the list's rows: the list (this presenter), the id it was opened with
     * (topic, category ...) and that id's type.
     */
    public String getReportPage() {
        return getClass().getSimpleName();
    }

    public String getReportId() {
        return arguments.getString("_id", "");
    }

    public String getReportType() {
        return arguments.getString("type", "");
    }

    @Override
    public void requestPage(ResultBean<ArrayDataBean<GameInfoAndTagBean>> data, boolean fromCache) {
        // The size is taken before the ad is inserted, so an empty first page gets neither an ad
        // nor an ad refresh.
        int length = data.data.list.size();
        // Put the loaded ad into the first page, at most at the end of the list
        if (this.currentPage == 1 && length > 0 && adItem.mNativeOrMrecView != null) {
            int position = this.adPosition;
            // Clamp the position so the insert stays in bounds. With adPosition 5 and 3 items, the
            // ad goes at index 3, the end.
            if (length < position) position = length;
            data.data.list.add(position, (GameInfoAndTagBean) adItem);
        }
        super.requestPage(data, fromCache);
        if (length == 0) {
            return;
        }
        if (this.currentPage == 1) {
            refreshAd();
        }
    }
}

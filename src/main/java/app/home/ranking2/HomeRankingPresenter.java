/*
 * Paged ranking list for the home screen. loadPage picks a request type depending on whether the
 * selected PlatformItem is Google's, fills it from that item and from the PlatformInfo set through
 * setRankingGroup, and sends it with pageCallback. requestPage numbers each returned game by its
 * overall position before the base class handles the page. With no selected item, loadPage only
 * refreshes the view.
 */
package app.home.ranking2;

import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;

import app.bean.ResultBean;
import app.ad.AdType;
import app.data.config.platform.PlatformInfo;
import app.data.config.platform.PlatformItem;
import app.game.list.GameCodeList;
import app.game.ranking.GoogleRankingRequest;
import app.game.ranking.PmRankingRequest;
import app.ui.home.ranking.HomeRankingView;

public class HomeRankingPresenter extends GameCodeList<HomeRankingView> {

    public static final int TYPE_RANKING = 3;

    public PlatformItem selectedItem;
    public PlatformInfo platformInfo;

    @Override
    public AdType getAdType() {
        return AdType.HOME_RANKING;
    }

    @Override
    public void loadPage(int page) {
        if (this.selectedItem == null) {
            view.refresh();
            return;
        }
        if (this.selectedItem.isGoogle()) {
            GoogleRankingRequest request = new GoogleRankingRequest();
            // The item fields carry the request keys: iconUrl is the filter or area key and
            // versionCode the type, as RankingTabPresenter fills them.
            request.setFilterKey(this.selectedItem.iconUrl);
            request.setType(this.selectedItem.versionCode);
            request.setSortKey(this.platformInfo.getChannel());
            request.setPage(page);
            this.request(request, this.pageCallback);
        } else {
            PmRankingRequest request = new PmRankingRequest();
            request.setAreaId(this.selectedItem.iconUrl);
            request.setSortKey(this.platformInfo.getChannel());
            request.setPage(page);
            this.request(request, this.pageCallback);
        }
    }

    @Override
    public int getType() {
        return TYPE_RANKING;
    }

    @Override
    public boolean isPaged() {
        return true;
    }

    @Override
    public void requestPage(ResultBean<ArrayDataBean<GameInfoAndTagBean>> requestPageData, boolean isSimply) {
        int length = requestPageData.data.list.size();
        for (int i = 0; i < length; i++) {
            // Assumes ten items per page, with pages counted from 1. Example: page 3, item 4 gets
            // index (3-1)*10+4 = 24.
            requestPageData.data.list.get(i).index = (requestPageData.data.currentPage - 1) * 10 + i;
        }
        super.requestPage(requestPageData, isSimply);
        if (requestPageData.data.list.isEmpty()) {
        }
    }

    public void setRankingGroup(PlatformInfo info) {
        this.platformInfo = info;
    }

    public void setSelectedItem(PlatformItem item) {
        this.selectedItem = item;
    }
}

package app.search;

import app.crypto.EventTracker;
import app.paging.BasePresenter;

import net.playmods.R;

public class SearchReportPresenter extends BasePresenter {

    /**
     * Shows the success toast, then finishes the hosting activity.
     */
    public void onReportSuccess(String keyword, String tabId, String filterType) {
        EventTracker.getInstance().showToast(R.string.playmods_toast_game_search_report_success);
        activity.finish();
    }

    @Override
    public boolean isPaged() {
        return false;
    }

}

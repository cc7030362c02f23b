/*
 * Submits a report made of name, contact and content, with a loading message shown while it is
 * sent. Success shows a toast and finishes the activity. Failure only shows a toast, so the form
 * stays open for another attempt.
 */
package app.search;

import app.bean.ResultBean;
import app.crypto.EventTracker;
import app.net.callback.RequestCallback;
import app.paging.BasePresenter;
import app.search.request.SearchReportRequest;

import net.playmods.R;

public class SearchReportPresenter extends BasePresenter {

    /**
     * Sends the form for a game the search did not find; the page closes once it is stored.
     */
    public void submitReport(final String name, final String contact, final String content) {
        SearchReportRequest request = new SearchReportRequest();
        request.setName(name);
        request.setContact(contact);
        request.setContent(content);
        // The loading message is shown before sending, so it covers the whole request.
        showLoadingMessage(R.string.playmods_dlg_loading_submit);
        sendRequest(request, new RequestCallback<String>() {
            @Override
            public void onSuccess(ResultBean<String> result) {
                onReportSuccess(name, contact, content);
            }

            @Override
            public void onFailure(ResultBean<String> result) {
                EventTracker.getInstance().showToast(R.string.playmods_toast_game_search_report_fail);
            }
        });
    }

    /**
     * Reached only from the success callback; finishing the activity closes the report page.
     */
    public void onReportSuccess(String keyword, String tabId, String filterType) {
        EventTracker.getInstance().showToast(R.string.playmods_toast_game_search_report_success);
        activity.finish();
    }

    /**
     * Not a paged list, since the page holds a single form.
     */
    @Override
    public boolean isPaged() {
        return false;
    }

}

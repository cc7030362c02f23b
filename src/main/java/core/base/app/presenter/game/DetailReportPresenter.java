/*
 * Loads the kinds of report for the report form and sends a filled-in report as feedback. loadData
 * gives the view the server's kinds, or an empty list when the load fails. commitReport shows a
 * loading message and sends the chosen kind, the text, the contact and one picture. On success it
 * toasts and closes the page; on failure it toasts and leaves the form open.
 */
package core.base.app.presenter.game;

import com.dalbera.android.bean.game.DetailReportTypeBean;
import com.dalbera.plugin.user.request.feedback.FeedbackSubmitRequest;

import net.playmods.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.bean.ResultBean;
import app.crypto.EventTracker;
import app.net.callback.RequestCallback;
import app.paging.BasePresenter;
import core.base.app.contract.game.DetailReportView;
import lib.net.request.ObjectRequest;

/**
 * The report form: its kinds of report are the feedback kinds, and a report is sent as feedback.
 */
public class DetailReportPresenter extends BasePresenter<DetailReportView> {

    @Override
    public void loadData() {
        // The empty braces make an anonymous subclass, whose generic superclass keeps
        // DetailReportTypeBean readable at run time.
        ObjectRequest<DetailReportTypeBean> request = new ObjectRequest<DetailReportTypeBean>() {
        };
        request.setUrl("feedback/type");
        sendRequest(request, new RequestCallback<List<DetailReportTypeBean>>() {
            @Override
            public void onSuccess(ResultBean<List<DetailReportTypeBean>> result) {
                view.setReportTypeBeanList(result.data);
            }

            @Override
            public void onFailure(ResultBean<List<DetailReportTypeBean>> result) {
                // A fresh empty list rather than null, so the view always gets a list it can read.
                view.setReportTypeBeanList(new ArrayList<DetailReportTypeBean>());
            }
        });
    }

    /**
     * Sends the report; the page closes once the server took it.
     */
    public void commitReport(DetailReportTypeBean type, String content, String contact, String picture) {
        FeedbackSubmitRequest request = new FeedbackSubmitRequest();
        request.setType(type.id);
        request.setContent(content);
        request.setContact(contact);
        // The report carries exactly one picture, wrapped as a one-element list.
        request.setImages(Collections.singletonList(picture));
        showLoadingMessage(R.string.playmods_dlg_loading_submit);
        sendRequest(request, new RequestCallback<String>() {
            @Override
            public void onSuccess(ResultBean<String> result) {
                // Both outcomes hide the loading message shown before the request, before doing
                // anything else.
                hideLoading();
                EventTracker.getInstance().showToast(R.string.toast_feedback_success);
                closeView();
            }

            @Override
            public void onFailure(ResultBean<String> result) {
                hideLoading();
                EventTracker.getInstance().showToast(R.string.playmods_data_fail);
            }
        });
    }
}

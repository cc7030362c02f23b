/*
 * For each page number the paged base asks for, builds a billing record request for that page and
 * starts it with the base's pageCallback as the receiver of the reply.
 */
package app.pay.presenter;

import com.dalbera.plugin.lib.pay.bean.BillingRecordBean;

import app.paging.PagedPresenter;
import app.pay.request.BillingRecordRequest;
import app.pay.view.BillingRecordView;

/**
 * Pages through the signed-in user's billing records.
 */
public class BillingRecordPresenter extends PagedPresenter<BillingRecordView, BillingRecordBean> {

    @Override
    public void loadPage(int page) {
        BillingRecordRequest request = new BillingRecordRequest();
        request.setPage(page);
        startRequest(request, pageCallback);
    }
}

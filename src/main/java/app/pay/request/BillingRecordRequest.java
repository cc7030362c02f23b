package app.pay.request;

import com.dalbera.plugin.lib.pay.bean.BillingRecordBean;

import lib.net.request.ListRequest;

/**
 * One page of the signed-in user's purchases; the page number is the only parameter.
 */
public class BillingRecordRequest extends ListRequest<BillingRecordBean> {

    @Override
    public String getUrl() {
        return "pay/billingRecord";
    }
}

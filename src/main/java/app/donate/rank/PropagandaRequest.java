/*
 * Fetches an OrderDonateBean from the fixed order/propaganda endpoint and sets no parameters of
 * its own.
 */
package app.donate.rank;

import com.dalbera.android.bean.donate.OrderDonateBean;

import lib.net.request.ObjectRequest;

public class PropagandaRequest extends ObjectRequest<OrderDonateBean> {

    @Override
    public String getUrl() {
        return "order/propaganda";
    }
}

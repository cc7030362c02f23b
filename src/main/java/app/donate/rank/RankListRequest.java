/*
 * Loads an OrderDonateBean from pay_rank/list, with the key passed through setKey into the
 * inherited RequestParams.
 */
package app.donate.rank;

import com.dalbera.android.bean.donate.OrderDonateBean;

import lib.net.request.ObjectRequest;

public class RankListRequest extends ObjectRequest<OrderDonateBean> {

    public void setKey(String key) {
        RequestParams.key = key;
    }

    @Override
    public String getUrl() {
        return "pay_rank/list";
    }
}

/*
 * Pages OrderDonateBean rows by sending one RankListRequest keyed by the index that onCreate
 * restores, and hands the results to the inherited listCallback.
 */
package app.donate.order;

import android.os.Bundle;

import com.dalbera.android.bean.donate.OrderDonateBean;

import app.donate.callback.OrderDonateListCallback;
import app.donate.rank.RankListRequest;
import app.paging.PagedPresenter;

public class OrderDonateList extends PagedPresenter<OrderDonateListCallback, OrderDonateBean> {

    public int index;

    @Override
    public void loadData() {
        super.loadData();
        RankListRequest request = new RankListRequest();
        request.setKey(String.valueOf(index));
        request(request, listCallback);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing "index" key defaults to 1, so the request key becomes "1".
        index = savedInstanceState.getInt("index", 1);
    }
}

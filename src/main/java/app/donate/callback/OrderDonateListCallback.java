package app.donate.callback;

import com.dalbera.android.bean.donate.OrderDonateBean;

import app.presenter.ListPresenter;
import app.presenter.PagedListPresenter;

/**
 * A page of the donation ranking.
 */
public interface OrderDonateListCallback extends ListPresenter, PagedListPresenter<OrderDonateBean> {
}

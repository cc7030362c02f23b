package app.pay.view;

import com.dalbera.plugin.lib.pay.bean.BillingRecordBean;

import app.presenter.PagedListPresenter;
import app.view.BaseView;

/**
 * The user's billing records (BillingRecordPresenter), loaded page by page.
 */
public interface BillingRecordView extends PagedListPresenter<BillingRecordBean>, BaseView {
}

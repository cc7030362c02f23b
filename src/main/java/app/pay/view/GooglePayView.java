package app.pay.view;

import app.pay.model.PayPlanList;
import app.presenter.ListPresenter;

/**
 * The premium page as its presenter sees it: plans, premium state and the outcome of a purchase.
 */
public interface GooglePayView extends ListPresenter {

    /**
     * @param expireTimestamp end of the subscription in milliseconds
     */
    void updateVipState(boolean isVIP, long expireTimestamp);

    void setPlanList(PayPlanList list);

    void onOrderResult(String openId, String time);

    void closePage();

    void onPayCanceled();

    void onPayFailed();

    void onPaySuccess();

    void onPayError();

    /**
     * Paying is closed for now; the message says why.
     */
    void showUpgradeDialog(String message);

    void onOrderCreateFail();

    /**
     * The store app that takes the payment is missing; the URL installs it.
     */
    void onNeedInstallPayApp(String marketUrl);
}

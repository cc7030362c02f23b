/*
 * Runs the premium page. loadData fetches the plan list for the view. A purchase goes from
 * startPay to querySkuAndPay, which opens the store's purchase sheet. The store then reports back
 * through onPurchasesUpdated, and each purchased entry goes to verify, whose server reply updates
 * the user and decides success or failure. The steps share one BillingClient, created on the first
 * pay and ended in onDestroy.
 */
package app.pay.presenter;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.dalbera.android.bean.user.UserInfoBean;

import net.playmods.R;

import java.util.Collections;
import java.util.List;

import app.bean.ResultBean;
import app.net.callback.RequestCallback;
import app.pay.model.PayPlanList;
import app.pay.request.PayPlanListRequest;
import app.pay.request.PayVerifyRequest;
import app.pay.view.GooglePayView;
import app.paging.BasePresenter;
import login.impl.UserManager2;

/**
 * The premium page: loads the plans from the server and buys a plan's subscription through Google
 * Play Billing. A purchase counts only once the server has checked it and reports the user as
 * premium.
 */
public class GooglePayPresenter extends BasePresenter<GooglePayView> implements PurchasesUpdatedListener {

    /**
     * Installs Google Play, which takes the payments.
     */
    public static final String PLAY_STORE_URL = "https://play.google.com/store/apps/details?id=com.android.vending";

    /**
     * Null until the first startPay and again after onDestroy; once built, it is reused for later
     * payments.
     */
    public BillingClient billingClient;

    @Override
    public void loadData() {
        // A failed reply leaves the page empty; a success hands the server's plan list, with
        // payEnabled and disabledTip, straight to the view.
        sendRequest(new PayPlanListRequest(), new RequestCallback<PayPlanList>() {
            @Override
            public void onSuccess(ResultBean<PayPlanList> result) {
                view.setPlanList(result.data);
            }

            @Override
            public void onFailure(ResultBean<PayPlanList> result) {
                showEmpty();
            }
        });
    }

    /**
     * Connects to the store, looks up the product and opens the store's purchase sheet.
     */
    public void startPay(final String productId) {
        showLoadingMessage(R.string.playmods_200_text_order_creating);
        // Built only once, with this presenter as listener, so purchase results arrive in
        // onPurchasesUpdated.
        if (billingClient == null) {
            billingClient = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build();
        }
        // A connection is started on every call. The loading message shown above stays until setup
        // fails, the connection drops, or the product lookup succeeds.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    querySkuAndPay(productId);
                } else if (result.getResponseCode() == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {
                    hideLoading();
                    view.onNeedInstallPayApp(PLAY_STORE_URL);
                } else {
                    hideLoading();
                    view.onPayError();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // A lost connection only hides the loading; the view gets no error callback.
                hideLoading();
            }
        });
    }

    /**
     * Looks the product up as a subscription; only the first match is used to open the purchase
     * sheet.
     */
    private void querySkuAndPay(String productId) {
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(Collections.singletonList(productId))
                .setType(BillingClient.SkuType.SUBS)
                .build();
        billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> list) {
                // The reply is posted to the main thread before the view or the billing flow is
                // touched.
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failed lookup ends as an order-create failure, and so does an OK reply
                        // with no products, such as one for an id the store does not know.
                        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || list == null || list.isEmpty()) {
                            view.onOrderCreateFail();
                            return;
                        }
                        hideLoading();
                        BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(list.get(0)).build();
                        billingClient.launchBillingFlow(activity, flowParams);
                    }
                });
            }
        });
    }

    /**
     * The outcome of the purchase sheet. Only entries in the PURCHASED state are verified. A user
     * cancel has its own callback. Every other case is a failure, including an OK code with a null
     * purchase list, which skips the first branch.
     */
    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                int code = result.getResponseCode();
                if (code == BillingClient.BillingResponseCode.OK && purchases != null) {
                    for (Purchase purchase : purchases) {
                        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                            verify(purchase);
                        }
                    }
                } else if (code == BillingClient.BillingResponseCode.USER_CANCELED) {
                    view.onPayCanceled();
                } else {
                    view.onPayFailed();
                }
            }
        });
    }

    /**
     * The server checks the purchase; its reply is the user's premium state.
     */
    private void verify(Purchase purchase) {
        // The first product id of the purchase is used, or an empty string when it lists none, and
        // is sent with the purchase token.
        String productId = purchase.getSkus().isEmpty() ? "" : purchase.getSkus().get(0);
        sendRequest(new PayVerifyRequest(productId, purchase.getPurchaseToken()), new RequestCallback<UserInfoBean>() {
            @Override
            public void onStart() {
                showLoadingMessage(R.string.playmods_200_text_order_checking);
            }

            @Override
            public void onSuccess(ResultBean<UserInfoBean> result) {
                // The server's user info replaces the stored one before the premium check, so
                // isVipUser and the expiry shown reflect the verified purchase. A reply that still
                // says not premium counts as a failed payment.
                UserManager2.getInstance().setUserInfo(result.data);
                boolean vip = UserManager2.getInstance().isVipUser();
                view.updateVipState(vip, UserManager2.getInstance().getUserInfo().subscriptionExpire);
                if (vip) {
                    view.onPaySuccess();
                } else {
                    view.onPayFailed();
                }
            }

            @Override
            public void onFailure(ResultBean<UserInfoBean> result) {
                view.onPayFailed();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ending the connection releases the billing service; clearing the field makes a later
        // startPay build a new client.
        if (billingClient != null) {
            billingClient.endConnection();
            billingClient = null;
        }
    }
}

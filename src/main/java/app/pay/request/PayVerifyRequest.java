package app.pay.request;

import com.dalbera.android.bean.user.UserInfoBean;

import lib.net.request.ValueRequest;

/**
 * Hands a store purchase to the server, which checks it and replies the user's premium state.
 */
public class PayVerifyRequest extends ValueRequest<UserInfoBean> {

    public PayVerifyRequest(String productId, String purchaseToken) {
        params.productId = productId;
        params.purchaseToken = purchaseToken;
    }

    @Override
    public String getUrl() {
        return "pay/verify";
    }
}

/*
 * Forwards a payment outcome from the page to the hosting web fragment.
 */
package com.dalbera.lib.js.module;

import com.dalbera.lib.js.BaseModule;
import com.dalbera.lib.js.PlaymodsJsEnum;
import com.dalbera.lib.js.bean.PayResultJsBean;

import app.json.JsonParser;

public class payResult extends BaseModule {

    @Override
    public PlaymodsJsEnum getName() {
        return PlaymodsJsEnum.payResult;
    }

    @Override
    public String invoke(String json, boolean sync, boolean needReturn) {
        // Runs on the calling bridge thread rather than posting to the main thread, and needs the
        // fragment injected by init.
        PayResultJsBean bean = (PayResultJsBean) JsonParser.getInstance().fromJson(json, PayResultJsBean.class);
        this.mWebViewBaseFragment.onPayResult(bean);
        return null;
    }

}

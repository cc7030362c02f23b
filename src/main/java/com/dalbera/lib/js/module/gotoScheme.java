/*
 * Navigates to a target described by the page: the JSON is parsed into a jump record and AdBean
 * decides where to go.
 */
package com.dalbera.lib.js.module;

import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.js.BaseModule;
import com.dalbera.lib.js.PlaymodsJsEnum;

import app.json.JsonParser;

public class gotoScheme extends BaseModule {

    @Override
    public PlaymodsJsEnum getName() {
        return PlaymodsJsEnum.gotoScheme;
    }

    @Override
    public String invoke(String json, boolean sync, boolean needReturn) {
        // Work is posted to the main thread; invoke returns null immediately and exceptions inside
        // are only printed.
        LibApplication.instance.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    AdBean bean = (AdBean) JsonParser.getInstance().fromJson(json, AdBean.class);
                    AdBean.checkAndGoto(mContext, bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return null;
    }

}

/*
 * Passes the raw share payload, unparsed, to the hosting fragment's onJsMessage and returns null
 * to the page.
 */
package com.dalbera.lib.js.module;

import com.dalbera.lib.js.BaseModule;
import com.dalbera.lib.js.PlaymodsJsEnum;

public class shareInfo extends BaseModule {

    @Override
    public PlaymodsJsEnum getName() {
        return PlaymodsJsEnum.shareInfo;
    }

    @Override
    public String invoke(String json, boolean sync, boolean needReturn) {
        this.mWebViewBaseFragment.onJsMessage(json);
        return null;
    }

}

/*
 * Gives the page the app's base URL, either as the return value when sync is set or through the
 * page callback.
 */
package com.dalbera.lib.js.module;

import com.dalbera.lib.js.BaseModule;
import com.dalbera.lib.js.PlaymodsJsEnum;

import app.util.UrlHelper;

public class getBaseUrl extends BaseModule {

    @Override
    public PlaymodsJsEnum getName() {
        return PlaymodsJsEnum.getBaseUrl;
    }

    @Override
    public String invoke(String json, boolean sync, boolean needReturn) {
        if (sync) {
            return packedData(UrlHelper.getBaseUrl());
        } else {
            evaluateJavascript(UrlHelper.getBaseUrl());
        }
        // Reached only on the callback path.
        return null;
    }

}

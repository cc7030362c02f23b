/*
 * Formats a timestamp from the page's JSON into display text with DateUtils.
 */
package com.dalbera.lib.js.module;

import com.dalbera.lib.js.BaseModule;
import com.dalbera.lib.js.PlaymodsJsEnum;
import com.dalbera.lib.js.bean.TimeBean;

import app.crypto.DateUtils;
import app.json.JsonParser;

public class formatReplyTime extends BaseModule {

    @Override
    public PlaymodsJsEnum getName() {
        return PlaymodsJsEnum.formatReplyTime;
    }

    @Override
    public String invoke(String json, boolean sync, boolean needReturn) {
        try {
            // With sync the packed envelope is returned directly; otherwise it is pushed through
            // the page callback and null is returned. Parse or format errors are printed and also
            // yield null.
            String text = DateUtils.formatTime(((TimeBean) JsonParser.getInstance().fromJson(json, TimeBean.class)).time);
            if (sync) {
                return packedData(text);
            } else {
                evaluateJavascript(text);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}

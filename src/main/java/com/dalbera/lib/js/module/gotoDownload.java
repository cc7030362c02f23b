/*
 * Starts the download-button action for a game described by the page's JSON.
 */
package com.dalbera.lib.js.module;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.game.GameInfoAndTagBean;
import com.dalbera.lib.js.BaseModule;
import com.dalbera.lib.js.PlaymodsJsEnum;

import app.json.JsonParser;

public class gotoDownload extends BaseModule {
    @Override
    public PlaymodsJsEnum getName() {
        return PlaymodsJsEnum.gotoDownload;
    }

    @Override
    public String invoke(String json, boolean sync, boolean needReturn) {
        // Parsing and the click both run on the main thread, so invoke returns null at once and
        // any parse error is only printed, never reported to the page.
        LibApplication.instance.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    GameInfoAndTagBean bean = (GameInfoAndTagBean) JsonParser.getInstance().fromJson(json, GameInfoAndTagBean.class);
                    LibApplication.instance.clickDownloadButton(mContext, bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return null;
    }
}

/*
 * Sends the user to the home screen when the page asks, ignoring the payload and flags.
 */
package com.dalbera.lib.js.module;

import com.dalbera.android.bean.ad.AdBean;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.js.BaseModule;
import com.dalbera.lib.js.PlaymodsJsEnum;

import app.data.jump.JumpTarget;

public class goHome extends BaseModule {

    @Override
    public PlaymodsJsEnum getName() {
        return PlaymodsJsEnum.go_home;
    }

    @Override
    public String invoke(String json, boolean sync, boolean needReturn) {
        LibApplication.instance.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Builds a jump record whose type is the go_home target name and lets AdBean
                    // route it; this runs on the main thread and exceptions are only printed.
                    AdBean bean = new AdBean();
                    bean.type = JumpTarget.go_home.name();
                    AdBean.checkAndGoto(mContext, bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return null;
    }
}

/*
 * Handles the page's invite request by sharing the invite code; the payload and flags are ignored.
 */
package com.dalbera.lib.js.module;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.js.BaseModule;
import com.dalbera.lib.js.PlaymodsJsEnum;

public class copyAndInvite extends BaseModule {

    @Override
    public PlaymodsJsEnum getName() {
        return PlaymodsJsEnum.copyAndInvite;
    }

    @Override
    public String invoke(String json, boolean sync, boolean needReturn) {
        LibApplication.instance.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // The share runs inside runAction, nested within the main-thread hop, and invoke
                // returns null without waiting for it.
                LibApplication.instance.runAction(new Runnable() {
                    @Override
                    public void run() {
                        LibApplication.instance.shareInviteCode(mContext);
                    }
                });
            }
        });
        return null;
    }

}

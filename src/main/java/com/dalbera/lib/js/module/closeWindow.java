/*
 * Handles the page's close request by finishing the hosting activity on the main thread.
 */
package com.dalbera.lib.js.module;

import android.app.Activity;

import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.js.BaseModule;
import com.dalbera.lib.js.PlaymodsJsEnum;

public class closeWindow extends BaseModule {

    @Override
    public PlaymodsJsEnum getName() {
        return PlaymodsJsEnum.closeWindow;
    }

    @Override
    public String invoke(String json, boolean sync, boolean needReturn) {
        try {
            LibApplication.instance.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // Nothing happens when the context is not an Activity, such as an application
                    // context.
                    if (mContext instanceof Activity) {
                        ((Activity) mContext).finish();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns null at once; the finish happens later on the main thread.
        return null;
    }

}

/*
 * Singleton that asks the server whether the invite feature is enabled and hands the flag to an
 * InviteListener. The request is executed without a context. Only the success override reports to
 * the listener, and it calls the listener only when the result, its data and the listener are all
 * non-null.
 */
package app.config.manager;

import com.dalbera.lib.settings.bean.InviteBean;

import app.bean.ResultBean;
import app.config.callback.InviteListener;
import app.settings.mod.request.InviteSwitchRequest;
import app.net.callback.RequestCallback;
import lib.net.request.Request;

public class InviteManager {

    public static volatile InviteManager instance;

    public static InviteManager getInstance() {
        if (instance == null) {
            synchronized (InviteManager.class) {
                if (instance == null) {
                    instance = new InviteManager();
                }
            }
        }
        return instance;
    }

    public void fetchInviteStatus(final InviteListener listener) {
        Request<InviteBean> request = new InviteSwitchRequest();
        request.setCallback(new RequestCallback<InviteBean>() {
            @Override
            public void onSuccess(ResultBean<InviteBean> result) {
                super.onSuccess(result);
                if (result != null && result.data != null && listener != null) {
                    listener.onEnableFlagChanged(result.data.enableFlag);
                }
            }
        });
        request.execute();
    }
}

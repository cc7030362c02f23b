/*
 * Sends a key to the account/fcm path through a shared instance and lets only one registration run
 * at a time per instance. The registering flag is set before the request starts and cleared only
 * on failure or by resetRegistering, so after a success, later execute calls do nothing until it
 * is reset.
 */
package app.msg.request;

import android.text.TextUtils;

import com.dalbera.lib.app.LibApplication;

import app.bean.ResultBean;

import app.net.callback.RequestCallback;
import lib.net.request.ValueRequest;

public class FcmAccountRequest extends ValueRequest<String> {

    public boolean registering = false;
    /**
     * volatile so that the double-checked getInstance sees a fully built instance.
     */
    public static volatile FcmAccountRequest instance;

    public static FcmAccountRequest getInstance(){
        if (instance == null) {
            synchronized (FcmAccountRequest.class) {
                if (instance == null) {
                    instance = new FcmAccountRequest();
                }
            }
        }
        return instance;
    }

    public FcmAccountRequest(){
        setCallback(new RequestCallback<String>() {
            @Override
            public void onSuccess(ResultBean<String> result) {
            }
            @Override
            public void onFailure(ResultBean<String> result) {
                registering = false;
            }
        });
    }

    public FcmAccountRequest setKey(String key){
        params.key = key;
        return this;
    }

    public void resetRegistering() {
        registering = false;
    }

    @Override
    public void execute() {
        // Returns without sending when no user is logged in or the key is empty.
        if (!LibApplication.instance.isUserLoggedIn()){
            return;
        }
        if (TextUtils.isEmpty(params.key)) {
            return;
        }
        if (registering) {
            return;
        }
        // Checked again under the lock, so two threads that both passed the unlocked test cannot
        // both start a request.
        synchronized (FcmAccountRequest.class) {
            if (registering) {
                return;
            }
            registering = true;
        }
        super.execute();
    }

    @Override
    public String getUrl() {
        return "account/fcm";
    }
}

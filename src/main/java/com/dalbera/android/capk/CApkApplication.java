/*
 * An Application subclass that can be started inside a host app through start. start attaches the
 * host's context, then runs onCreate, which publishes the static instance and registers
 * InstallerReceiver, and only then stores the HostCallback. notifyFinish, notifyFailure and
 * forwardIntent pass completion, failures and install intents to that callback, and each does
 * nothing while no callback is set. So a broadcast that arrives between registration and
 * setHostCallback is dropped.
 */
package com.dalbera.android.capk;

import android.app.Application;
import android.content.Intent;

public class CApkApplication extends Application {

    public static final int REQUEST_CODE = 340;

    public static CApkApplication instance;

    public static CApkApplication getInstance() {
        return instance;
    }

    public HostCallback hostCallback;

    public void setHostCallback(HostCallback hostCallback) {
        this.hostCallback = hostCallback;
    }

    public void notifyFinish() {
        if (hostCallback != null) {
            hostCallback.onFinish();
        }
    }

    public void notifyFailure(String gamePackageName, String failureMessage, String contentPath) {
        if(hostCallback != null) {
            hostCallback.showFailure(gamePackageName, failureMessage, contentPath);
        }
    }

    /**
     * attachBaseContext must come before onCreate so the new instance has the host's context and
     * resources when it registers the receiver.
     */
    public static void start(Application application, HostCallback hostCallback) {
        CApkApplication mApp = new CApkApplication();
        mApp.attachBaseContext(application);
        mApp.onCreate();
        mApp.setHostCallback(hostCallback);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getResString and every CApkApplication.getInstance caller read this field, so they
        // depend on onCreate having run first.
        instance = this;
        InstallerReceiver.register(this);
    }

    /**
     * InstallerReceiver calls this with the system's install-confirmation intent, and the host
     * launches it with REQUEST_CODE.
     */
    public void forwardIntent(Intent intent) {
        if(hostCallback != null) {
            hostCallback.startIntentForResult(intent, REQUEST_CODE);
        }
    }

    /**
     * Dereferences instance directly, so it throws NullPointerException if no instance has run
     * onCreate yet.
     */
    public static String getResString(int resId) {
        return instance.getString(resId);
    }

    public interface HostCallback {
        void startIntentForResult(Intent intent, int requestCode);
        void showFailure(String gamePackageName, String failureMessage, String contentPath);
        void onFinish();
    }
}

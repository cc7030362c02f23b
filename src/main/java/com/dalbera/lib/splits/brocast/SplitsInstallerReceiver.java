package com.dalbera.lib.splits.brocast;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageInstaller;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import net.playmods.R;

import app.base.lib.splits.fragment.ResultHandler;
import app.base.lib.splits.manager.LocalAppInfo;
import app.crypto.EventTracker;

public class SplitsInstallerReceiver extends BroadcastReceiver {

    public static final String ACTION_INSTALL_RESULT = SplitsInstallerReceiver.class.getName();
    public static final String EXTRA_LABEL = "label";
    public static final String EXTRA_ICON = "icon";
    public static final String EXTRA_CPK = "cpk";

    public static IntentSender createResultSender(Context context, int sessionId, String label, boolean isCpk) {
        Intent intent = new Intent(SplitsInstallerReceiver.class.getName());
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_LABEL, label);
        intent.putExtra(EXTRA_CPK, isCpk);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, sessionId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent.getIntentSender();
    }

    public static void register(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_INSTALL_RESULT);
        ContextCompat.registerReceiver(context, new SplitsInstallerReceiver(), intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, -999);
        String pkgName = intent.getStringExtra(PackageInstaller.EXTRA_PACKAGE_NAME);
        String name = intent.getStringExtra(EXTRA_LABEL);
        boolean isCpk = intent.getBooleanExtra(EXTRA_CPK, false);
        Bundle extras = intent.getExtras();
        switch (status) {
            case PackageInstaller.STATUS_SUCCESS: {
                if(!TextUtils.isEmpty(name)) {
                    EventTracker.getInstance().showToast(context.getResources().getString(R.string.playmods_toast_tip_4_package_installer_install_success, name));
                }
            }
            break;
            case PackageInstaller.STATUS_PENDING_USER_ACTION: {
                if(null != extras) {
                    Intent i = (Intent)extras.get(Intent.EXTRA_INTENT);
                    ResultHandler.startConfirm(context, i);
                }
            }
            break;
            default: {
                if(!TextUtils.isEmpty(name)) {
                    EventTracker.getInstance().showToast(context.getResources().getString(R.string.playmods_toast_tip_4_package_installer_install_fail, name));
                }
                if(isCpk) {
                    LocalAppInfo.getInstance().onInstallFailed(pkgName, "", new Exception(""));
                }
            }
            break;
        }
    }
}

/*
 * Carries package-installer session results back into the app and reacts to them.
 * createResultSender builds the IntentSender for a session commit and tags the broadcast with the
 * app label and a cpk flag. register adds a runtime receiver for the same action. onReceive reads
 * the installer status and either shows a success toast, opens the confirmation screen, or shows a
 * failure toast and reports cpk failures.
 */
package com.dalbera.lib.splits.brocast;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageInstaller;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import net.playmods.R;

import com.dalbera.lib.splits.fragment.SplitsInstallerFragment;
import app.apk.install.LocalAppInfo;
import app.crypto.EventTracker;

public class SplitsInstallerReceiver extends BroadcastReceiver {

    public static final String ACTION_INSTALL_RESULT = SplitsInstallerReceiver.class.getName();
    public static final String EXTRA_LABEL = "label";
    public static final String EXTRA_ICON = "icon";
    public static final String EXTRA_CPK = "cpk";

    public static IntentSender createResultSender(Context context, int sessionId, String label, boolean isCpk) {
        // The action is the class name, equal to ACTION_INSTALL_RESULT, and setPackage limits
        // delivery to this app.
        Intent intent = new Intent(SplitsInstallerReceiver.class.getName());
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_LABEL, label);
        intent.putExtra(EXTRA_CPK, isCpk);
        // Mutable, since the installer adds the result extras to the intent.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);
        // Using the session id as request code gives each session its own PendingIntent; with
        // FLAG_UPDATE_CURRENT a second call for the same id replaces the label and cpk extras.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, sessionId, intent, flags);
        return pendingIntent.getIntentSender();
    }

    public static void register(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_INSTALL_RESULT);
        // The manifest declares the receiver too; this registers one more for the context's run.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(new SplitsInstallerReceiver(), intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(new SplitsInstallerReceiver(), intentFilter);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // -999 is a default that matches no case, so a result without a status falls to the
        // failure branch.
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
            // The installer needs the user to confirm; its confirmation intent from EXTRA_INTENT
            // is passed to SplitsInstallerFragment to show it.
            case PackageInstaller.STATUS_PENDING_USER_ACTION: {
                if(null != extras) {
                    Intent i = (Intent)extras.get(Intent.EXTRA_INTENT);
                    SplitsInstallerFragment.startSplitsInstallerFragment(context, i);
                }
            }
            break;
            default: {
                if(!TextUtils.isEmpty(name)) {
                    EventTracker.getInstance().showToast(context.getResources().getString(R.string.playmods_toast_tip_4_package_installer_install_fail, name));
                }
                // Only cpk installs notify LocalAppInfo of the failure, keyed by the package name
                // the installer reported, which may be null.
                if(isCpk) {
                    LocalAppInfo.getInstance().onInstallFailed(pkgName, "", new Exception(""));
                }
            }
            break;
        }
    }
}

/*
 * Receives PackageInstaller status broadcasts for this app's install sessions. createInstallSender
 * builds a broadcast PendingIntent restricted to this package, which carries a random token.
 * register listens for the matching action. onReceive ignores any broadcast whose token differs.
 * It sends the pending-user-action intent to the host through CApkApplication. For failure
 * statuses it reports messages by toast and through LocalAppInfo.
 */
package com.dalbera.android.capk;

import android.app.Application;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageInstaller;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import net.playmods.R;

import app.apk.install.LocalAppInfo;
import app.crypto.EventTracker;

import java.util.UUID;

public class InstallerReceiver extends BroadcastReceiver {

    public static final String TAG = InstallerReceiver.class.getSimpleName();

    public static final String ACTION_SUFFIX = InstallerReceiver.class.getName();

    private static final String EXTRA_SESSION_TOKEN = ACTION_SUFFIX + ".session_token";

    /**
     * Generated once per process when the class loads, so statuses for sessions created in an
     * earlier process carry another token and are ignored.
     */
    private static final String SESSION_TOKEN = UUID.randomUUID().toString();

    /**
     * count becomes the PendingIntent request code, so a different count gives a separate
     * PendingIntent. Reusing a count gives back the same one, and FLAG_UPDATE_CURRENT overwrites
     * its extras.
     */
    public static IntentSender createInstallSender(Context context, int count) {
        // The action is the package name, a dot and the full class name, the same string register
        // adds to its filter.
        Intent intent = new Intent(context.getPackageName() + "." + ACTION_SUFFIX);
        // Restricting the intent to our own package keeps the status broadcast inside this app.
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_SESSION_TOKEN, SESSION_TOKEN);
        return PendingIntent.getBroadcast(
                context, count, intent,
                PendingIntent.FLAG_UPDATE_CURRENT).getIntentSender();
    }

    public static void register(Application application) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(application.getPackageName() + "." + ACTION_SUFFIX);
        application.registerReceiver(new InstallerReceiver(), filter);
    }


    @Override
    public void onReceive(Context context, Intent intent) {

        final String action = intent.getAction();
        final String packageName = intent.getStringExtra(PackageInstaller.EXTRA_PACKAGE_NAME);
        // -999 stands for a missing status; it matches no case and ends in default with an empty
        // error message.
        final int status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, -999);
        Log.i(TAG, "onReceive: " + action + "; packageName: " + packageName + "; status: " + status);

        // The check runs after logging, so every broadcast is logged, including the ones rejected
        // here.
        if (!SESSION_TOKEN.equals(intent.getStringExtra(EXTRA_SESSION_TOKEN))) {
            return;
        }

        switch (status) {
            case PackageInstaller.STATUS_SUCCESS:
                Log.i(TAG, "STATUS_SUCCESS");
                break;
            case PackageInstaller.STATUS_PENDING_USER_ACTION:
                Bundle bundle = intent.getExtras();
                Log.i(TAG, "STATUS_PENDING_USER_ACTION " + bundle);
                if (bundle != null) {
                    // The system's confirmation screen; the user must approve it before the
                    // install can continue, so it is handed to the host to launch.
                    Intent installIntent = (Intent) bundle.get(Intent.EXTRA_INTENT);
                    CApkApplication.getInstance().forwardIntent(installIntent);
                }
                break;
            default:
                String errorMessage = "";
                // Only these statuses get a message; any other value, such as -999, leaves
                // errorMessage empty.
                switch (status) {
                    case PackageInstaller.STATUS_FAILURE:
                    case PackageInstaller.STATUS_FAILURE_INVALID:
                    case PackageInstaller.STATUS_FAILURE_CONFLICT:
                    case PackageInstaller.STATUS_FAILURE_BLOCKED:
                    case PackageInstaller.STATUS_FAILURE_INCOMPATIBLE:
                    case PackageInstaller.STATUS_FAILURE_ABORTED:
                        errorMessage = CApkApplication.getResString(R.string.toast_game_installation_failed_not_supported);
                        break;
                    case PackageInstaller.STATUS_FAILURE_STORAGE:
                        errorMessage = CApkApplication.getResString(R.string.toast_game_installation_failed_no_enough_space);
                        break;
                }

                // The toast depends only on a package name being present, so it also appears for
                // statuses that set no message.
                if (!TextUtils.isEmpty(packageName)) {
                    EventTracker.getInstance().showToast(CApkApplication.getResString(R.string.toast_game_sub_package_installation_failure));
                }

                // LocalAppInfo hears about the failure only when one of the listed failure
                // statuses matched.
                if (!TextUtils.isEmpty(errorMessage)) {
                    LocalAppInfo.getInstance().onInstallFailed(packageName, errorMessage, new Exception(""));
                }

                break;
        }
    }
}

package com.dalbera.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.core.AppInstallManager;

/**
 * Hears packages being installed, replaced and removed (registered by PackageReceiverApp) and
 * passes them on to AppInstallManager.
 */
public class PackageInstalledReceiver extends BroadcastReceiver {

    public static final String[] ACTIONS = {
            Intent.ACTION_PACKAGE_ADDED,
            Intent.ACTION_PACKAGE_REPLACED,
            Intent.ACTION_PACKAGE_REMOVED
    };

    @Override
    public void onReceive(Context context, Intent intent) {
        Uri data = intent.getData();
        String packageName = data == null ? null : data.getSchemeSpecificPart();
        if (packageName == null) {
            return;
        }
        String action = intent.getAction();
        if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
            // The removal half of an update is followed by ACTION_PACKAGE_REPLACED.
            if (!intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
                AppInstallManager.getInstance().onPackageRemoved(packageName);
            }
        } else if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
            if (!intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
                AppInstallManager.getInstance().onPackageAdded(packageName);
            }
        } else if (Intent.ACTION_PACKAGE_REPLACED.equals(action)) {
            AppInstallManager.getInstance().onPackageAdded(packageName);
        }
    }
}

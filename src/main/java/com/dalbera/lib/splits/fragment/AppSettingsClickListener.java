/*
 * Click handler that opens the system application-details settings screen for the host app, so the
 * user can grant permissions by hand.
 */
package com.dalbera.lib.splits.fragment;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

public class AppSettingsClickListener implements View.OnClickListener {

    private final XApkFileListFragment fragment;

    public AppSettingsClickListener(XApkFileListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The settings screen is picked by a "package:" URI built from the fragment context's own
        // package name.
        intent.setData(Uri.parse("package:" + fragment.mContext.getPackageName()));
        fragment.mContext.startActivity(intent);
    }
}

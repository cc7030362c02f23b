/*
 * A row of the uninstall list. Its button hands the bound app's package to the system uninstaller,
 * and setEntityData fills the icon, name and version.
 */
package com.dalbera.android.adapter.manager;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.common.ApkInfoBean;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.widget.recycler.BaseNewHolder;

import app.launcher.ActivityLauncher;
import app.ui.item.AppUninstallItem;

/**
 * An installed app: icon, name, version and the button that asks the system to uninstall it.
 * The list follows the removal through AppInstallManager.
 */
public class GameAppUninstallItemHolder extends BaseNewHolder<ApkInfoBean, AppUninstallItem> {

    public GameAppUninstallItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void initView() {
        super.initView();
        // The listener is set once but reads mT at click time, so it acts on whichever app is
        // bound to the row now.
        mViewBinding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens if no app has been bound yet.
                if (mT != null) {
                    // ACTION_DELETE with a package: URI, for example package:com.example.game,
                    // opens the system's uninstall prompt for that app.
                    ActivityLauncher.startIntent(getContext(), new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + mT.packageName)));
                }
            }
        });
    }

    @Override
    public void setEntityData(ApkInfoBean bean) {
        // The icon needs packageInfo, so without it the icon is not set.
        if (bean.packageInfo != null) {
            mViewBinding.icon.setImageDrawable(LibApplication.instance.getAppIcon(bean.packageInfo));
        }
        mViewBinding.title.setText(bean.appName);
        mViewBinding.desc.setText(bean.versionName);
    }
}

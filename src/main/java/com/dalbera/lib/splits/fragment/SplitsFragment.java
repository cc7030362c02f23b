package com.dalbera.lib.splits.fragment;

import android.content.Context;
import android.content.Intent;

import com.dalbera.lib.app.LibApplication;
import net.playmods.R;

import app.launcher.ActivityLauncher;
import app.lib.core.splits.model.ISplitsModel;
import app.lib.core.splits.parse.split.SplitsInfo;
import app.lib.core.splits.presenter.SplitsPresenter;
import app.lib.core.splits.utils.XApkInstallUtils;
import app.crypto.EventTracker;

import java.io.File;
import java.util.Locale;

public class SplitsFragment extends XApkInstallBaseFragment<SplitsPresenter> implements ISplitsModel {

    /**
     * Shows a translucent screen without a title; the file path is passed on as the "file_path"
     * extra.
     */
    public static void startSplitsActivity(Context context,String filePath){
        Intent intent = new Intent();
        intent.putExtra("f_translucent", 1);
        intent.putExtra("has_title", false);
        intent.putExtra("file_path", filePath);
        ActivityLauncher.startFragment(context, SplitsFragment.class,intent);
    }

    @Override
    public void gotoInstallApk(File file) {
        XApkInstallUtils.installApk(file,mIPresenterImp.getInstallParams());
    }

    @Override
    public boolean isCancel() {
        // True once the host activity is gone or finishing, so long-running parse work can check
        // it and stop.
        return mContext == null || mContext.isFinishing();
    }

    @Override
    public void onParseFail(int errorCode) {
        EventTracker.getInstance().showToast(R.string.toast_tip_4_package_installer_install_fail_2);
        finish();
    }

    @Override
    public void onParseJson(SplitsInfo xApkBaseBean) {
        // Installs straight from the parsed manifest, using the presenter's install params.
        XApkInstallUtils.installFromManifest(xApkBaseBean.installInfo,mIPresenterImp.getInstallParams());
    }

    @Override
    public void onParseSuc(SplitsInfo xApkBaseBean) {
        EventTracker.getInstance().showToast(R.string.toast_tip_4_package_installer_toto_install);
        finish();
    }

    @Override
    public void onUnZipProcess(SplitsInfo xApkBaseBean) {
        // The guard avoids a division by zero. For example, 3 of 8 gives "37.50%". Locale.ENGLISH
        // keeps a decimal point on every device locale.
        if (xApkBaseBean.unzipTotal > 0) {
            setInstallInfo(LibApplication.instance.getString(R.string.text_xpak_unpack_apk, String.format(Locale.ENGLISH, "%.2f", xApkBaseBean.unzipCurrent * 100f / xApkBaseBean.unzipTotal)) + "%");
        } else {
            setInstallInfo(LibApplication.instance.getString(R.string.text_xpak_unpack_apk, ""));
        }

    }


    @Override
    public String getName() {
        return "SplitsFragment";
    }
}

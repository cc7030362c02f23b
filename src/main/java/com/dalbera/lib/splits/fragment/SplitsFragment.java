/*
 * Install screen for split APK packages that reports unpack progress as text and closes itself on
 * failure or when unpacking ends. startSplitsActivity launches it with the file path as an extra.
 * The presenter then calls back through the ObbView methods: onUnpackStart and onUnpackProgress
 * update the status line, onInstallFile records ABI data for each file, and onError or
 * onUnpackFinish show a toast and finish.
 */
package com.dalbera.lib.splits.fragment;

import android.content.Context;
import android.content.Intent;

import com.dalbera.lib.app.LibApplication;
import net.playmods.R;

import app.apk.obb.ApkAbiCache;
import app.launcher.ActivityLauncher;
import app.xapk.contract.ObbView;
import app.xapk.installer.ObbInstallPresenter;
import app.xapk.parse.apks.ParseTask;
import app.xapk.ui.BaseInstallFragment;
import app.crypto.EventTracker;

import java.io.File;
import java.util.Locale;

public class SplitsFragment extends BaseInstallFragment<ObbInstallPresenter> implements ObbView {

    /**
     * The path goes under "file_path"; "f_translucent" and "has_title" are passed to the launched
     * fragment unchanged.
     */
    public static void startSplitsActivity(Context context,String filePath){
        Intent intent = new Intent();
        intent.putExtra("f_translucent", 1);
        intent.putExtra("has_title", false);
        intent.putExtra("file_path", filePath);
        ActivityLauncher.startFragment(context, SplitsFragment.class,intent);
    }

    @Override
    public void onInstallFile(File file) {
        // Scans the file's ABIs against the presenter's game info through ApkAbiCache.
        ApkAbiCache.scanApkAbi(file, presenter.getGameInfo());
    }

    @Override
    public boolean isFinishing() {
        // A missing activity counts as finishing, so callers treat a detached fragment as closed.
        return activity == null || activity.isFinishing();
    }

    @Override
    public void onError(int errorCode) {
        EventTracker.getInstance().showToast(R.string.playmods_toast_tip_4_package_installer_install_fail_2);
        finish();
    }

    @Override
    public void onUnpackStart(ParseTask xApkBaseBean) {
        setInstallInfo(LibApplication.instance.getString(R.string.playmods_text_xpak_unpack_apk, ""));
    }

    @Override
    public void onUnpackFinish(ParseTask xApkBaseBean) {
        EventTracker.getInstance().showToast(R.string.playmods_toast_tip_4_package_installer_toto_install);
        finish();
    }

    @Override
    public void onUnpackProgress(ParseTask xApkBaseBean) {
        // A zero total would make the float division yield an infinite or NaN percentage, so that
        // case shows the message with an empty value.
        if (xApkBaseBean.totalSize > 0) {
            // Locale.ENGLISH keeps a dot as the decimal separator; for example, 512 of 2048 bytes
            // gives "25.00", and the "%" is appended after formatting.
            setInstallInfo(LibApplication.instance.getString(R.string.playmods_text_xpak_unpack_apk, String.format(Locale.ENGLISH, "%.2f", xApkBaseBean.copiedBytes * 100f / xApkBaseBean.totalSize)) + "%");
        } else {
            setInstallInfo(LibApplication.instance.getString(R.string.playmods_text_xpak_unpack_apk, ""));
        }

    }


    @Override
    public String getName() {
        return "SplitsFragment";
    }
}

/*
 * Backs the APK manager screen laid out by fragment_apk_manager. Each of its three click targets
 * hands straight to the ApkBackupFragment presenter: copy to the SD card, the hot point item
 * (which calls onDismissed) and share.
 */
package com.dalbera.android.fragment.settings;

import net.playmods.R;
import com.dalbera.lib.fragment.TitleFragment;

import app.tools.ApkBackupFragment;

import ken.android.view.ViewClick;

public class ApkManagerFragment extends TitleFragment<ApkBackupFragment> {

    @Override
    public int getResLayoutId() {
        return R.layout.fragment_apk_manager;
    }

    @ViewClick(R.id.manager_copy_sdcard)
    public void onCopySdcardClick() {
        mIPresenterImp.copyApkToSdCard();
    }

    @ViewClick(R.id.manager_hot_point)
    public void onHotPointClick() {
        mIPresenterImp.onDismissed();
    }

    @ViewClick(R.id.manager_share)
    public void onShareClick() {
        mIPresenterImp.shareApk();
    }

    @Override
    public String getName() {
        return "ApkManagerFragment";
    }
}

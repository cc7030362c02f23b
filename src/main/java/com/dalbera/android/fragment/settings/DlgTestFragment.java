/*
 * Debug screen that, as its data loads, runs an Android data permission check with empty granted
 * and denied callbacks. It then hands two dialogs to CacheManager: first a language picker whose
 * selection callback does nothing, then a notice dialog.
 */
package com.dalbera.android.fragment.settings;

import android.content.Context;
import android.os.RemoteException;

import app.dialog.NoticeDialog;
import app.core.client.listener.detail.LanguageSelectListener;
import app.core.client.request.LanguageRequest;
import app.paging.BasePresenter;
import app.permission.PermissionHelper;
import com.dalbera.lib.bean.setting.LanguageBean;
import com.dalbera.lib.fragment.base.TitleNewFragment;
import com.dalbera.lib.fragment.permission.AndroidDataPermissionFragment;
import app.launcher.ActivityLauncher;
import app.crypto.CacheManager;

import ui.view.binding.DefaultLayoutBinding;

public class DlgTestFragment extends TitleNewFragment<BasePresenter, DefaultLayoutBinding> {

    public static void startDlgTestActivity(Context context) {
        // Opens this fragment in a host activity through ActivityLauncher, with the given string
        // as the page title.
        ActivityLauncher.start(context, DlgTestFragment.class, "Notice测试");
    }

    @Override
    public void initData() {
        AndroidDataPermissionFragment.checkAndroidDataPermission(mContext, true, false, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() throws RemoteException {
            }

            @Override
            public void onDenied() throws RemoteException {
            }
        });
        CacheManager.getInstance().showDialog(new LanguageRequest(mContext).setOnLanguageSelectListener(new LanguageSelectListener() {
            @Override
            public void onLanguageSelected(LanguageBean bean) {

            }
        }));
        // Both dialogs are requested in the same initData call, without waiting for the first one
        // to close.
        CacheManager.getInstance().showDialog(new NoticeDialog(mContext));
    }

    @Override
    public String getName() {
        return "DlgTestFragment";
    }
}

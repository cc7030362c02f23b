package com.dalbera.android.fragment.settings;

import android.content.Context;
import android.os.RemoteException;

import com.dalbera.android.dlg.LanguageDialog;
import app.dialog.NoticeDialog;
import com.dalbera.android.interfaces.comment.OnLanguageSelectListener;
import com.dalbera.android.model.settings.DlgTestModel;
import com.dalbera.android.presenter.settings.DlgTestPresenter;
import com.dalbera.lib.aidl.callback.AidlCallback;
import com.dalbera.lib.bean.setting.LanguageBean;
import com.dalbera.lib.fragment.base.TitleNewFragment;
import com.dalbera.lib.fragment.permission.AndroidDataPermissionFragment;
import app.launcher.ActivityLauncher;
import app.crypto.CacheManager;

import ken.android.binding.DlgTestBinding;

public class DlgTestFragment extends TitleNewFragment<DlgTestPresenter, DlgTestBinding> implements DlgTestModel {

    public static void startDlgTestActivity(Context context) {
        ActivityLauncher.start(context, DlgTestFragment.class, "Notice测试");
    }

    @Override
    public void initData() {
        AndroidDataPermissionFragment.checkAndroidDataPermission(mContext, true, false, new AidlCallback() {
            @Override
            public void onGranted() throws RemoteException {
            }

            @Override
            public void onDenied() throws RemoteException {
            }
        });
        CacheManager.getInstance().showDialog(new LanguageDialog(mContext).setOnLanguageSelectListener(new OnLanguageSelectListener() {
            @Override
            public void onLanguageSelect(LanguageBean bean) {

            }
        }));
        CacheManager.getInstance().showDialog(new NoticeDialog(mContext));
    }

    @Override
    public String getName() {
        return "DlgTestFragment";
    }
}

/*
 * Lists found XAPK and APK files in a recycler view behind a storage-permission panel, and serves
 * as the callback for each row's install, delete and more-menu actions. show() checks storage
 * access, toggles the panel, and loads data only when access is granted and the presenter has not
 * yet started scanning. Results arrive one at a time through insertItem, and onSearchSuc marks the
 * end of the search. Each row holder, and the menu dialog opened from a row, is given this
 * fragment as its callback, which is how a delete from the menu reaches gotoDelFile.
 */
package com.dalbera.lib.splits.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.lib.annotation.Permission;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.fragment.RecycleNewFragment;
import com.dalbera.lib.fragment.permission.PermissionFragment;
import net.playmods.R;
import com.dalbera.lib.splits.activity.SplitsActivity;
import com.dalbera.lib.splits.adapter.XApkFileListItemHolder;
import com.dalbera.lib.splits.bean.XApkFileBean;
import com.dalbera.lib.splits.databinding.FragmentXapkFileListBinding;
import com.dalbera.lib.widget.recycler.BaseNewHolder;

import app.launcher.ActivityLauncher;
import app.lib.core.splits.dialog.XApkFileMenuDialog;
import app.xapk.contract.XApkFileView;
import app.xapk.parse.ApkParseStats;
import app.xapk.installer.XApkSearcher;
import app.apk.install.ApkInstaller;
import app.crypto.PopupManager;
import app.crypto.ScreenHelper;

public class XApkFileListFragment extends RecycleNewFragment<XApkSearcher, XApkFileBean, FragmentXapkFileListBinding> implements XApkFileView {

    public static final int REQUEST_CODE = 102;

    @Override
    public BaseNewHolder getItemBaseHolder(View itemView, int viewType) {
        // The holder gets this fragment as its callback before it is returned, so its button
        // listeners have a target.
        XApkFileListItemHolder xApkFileListItemHolder = new XApkFileListItemHolder(itemView, mAdapter);
        xApkFileListItemHolder.setXApkFileListModel(this);
        return xApkFileListItemHolder;
    }

    @Override
    public int getItemLayoutId(Context context, int viewType) {
        return R.layout.fragment_xapk_file_item;
    }

    /**
     * Removes the row before deleting the file, so the list stays in step with the adapter even if
     * the delete fails.
     */
    @Override
    public void gotoDelFile(int position, XApkFileBean fileBean) {
        try {
            // The bean is removed by identity, and the adapter is then told about the given
            // position, which must still match that bean's row.
            mBeans.remove(fileBean);
            mAdapter.notifyItemRemoved(position);
            fileBean.apkFile.delete();
            // After removal, showNoDataOrHide decides whether the empty state should now show.
            showNoDataOrHide();
        } catch (Exception e) {
            // Any exception in the block is printed, and the remaining steps are skipped.
            e.printStackTrace();
        }
    }

    @Override
    public void gotoInstall(XApkFileBean fileBean) {
        if (fileBean == null) {
            return;
        }
        if (!fileBean.isSupport) {
            LibApplication.instance.showApkNotSupport(mContext);
        }
        if (fileBean.xApkBaseBean instanceof ApkParseStats) {
            if (fileBean.apkFile == null) {
                return;
            }
            ApkInstaller.installApk(fileBean.apkFile.getAbsolutePath());
        } else {
            SplitsActivity.start(mContext, fileBean.apkFile.getAbsolutePath(), null, fileBean.name, null);
        }
    }

    @Override
    public void initView(View view, LayoutInflater inflater) {
        super.initView(view, inflater);
        mViewBinding.permissionCheck.setOnClickListener(new StorageCheckClickListener(this));
        if(PermissionFragment.isStorageAndroidR()){
            mViewBinding.permissionSettings.setVisibility(View.GONE);
            mViewBinding.permissionTip.setText(R.string.text_need_manage_external_storage_permission);
        }
        mViewBinding.permissionSettings.setOnClickListener(new AppSettingsClickListener(this));
    }

    @Override
    public void insertItem(XApkFileBean item) {
        hideLoadingLayout();
        int pos = mBeans.size();
        mBeans.add(item);
        mAdapter.notifyItemInserted(pos);
        addOrShowFooterView();
        // The footer text is cleared while items are still arriving.
        if (mFooterView != null) {
            mFooterView.setText("");
        }
    }

    @Override
    public void loadData() {
        // Without storage access the load is skipped, so loading only happens after show() has set
        // hasPermission.
        if(!hasPermission) return;
        super.loadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSearchSuc() {
        hideFooterView();
        showNoDataOrHide();
    }

    /**
     * Set by show() on each call; it stays false until storage access is found.
     */
    public boolean hasPermission;

    @Override
    public void show() {
        if (!PermissionFragment.checkStorage()) {
            hasPermission = false;
            mViewBinding.permissionLayout.setVisibility(View.VISIBLE);
            return;
        }else{
            hasPermission = true;
            mViewBinding.permissionLayout.setVisibility(View.GONE);
        }
        // skip loading once the presenter has started its (single) search
        if (mIPresenterImp != null && mIPresenterImp.hasScanStarted()) {
            return;
        }
        loadData();
    }

    @Permission(needStorageOK = true)
    final void checkStorageAndShow() {
        this.show();
    }

    @Override
    public void showMoreMenu(View view, int position, XApkFileBean fileBean) {
        // An existing dialog from PopupManager is reused; otherwise a new one is created.
        XApkFileMenuDialog menuDialog = (XApkFileMenuDialog) PopupManager.getInstance().findPopup(mContext, XApkFileMenuDialog.class);
        if (menuDialog == null) {
            menuDialog = new XApkFileMenuDialog();
        }
        // The menu is anchored at the bottom-left of the clicked view's visible rectangle on
        // screen.
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        int y = rect.bottom;
        //计算一下大概的显示高度，看看弹出时会不会超出屏幕
        if (y + view.getHeight() * 2 / 3 > mContext.getResources().getDisplayMetrics().heightPixels) {
            // Integer maths: on a 2000 px screen with a 90 px view, 2/3 of the height is 60, so a
            // bottom at 1960 is pulled up to 1940.
            y = mContext.getResources().getDisplayMetrics().heightPixels - view.getHeight() * 2 / 3;
        }
        menuDialog.setParentView(mContentView);
        menuDialog.setOutsideCancelable(false);
        // The menu is shifted 13 dp left of the view's left edge.
        menuDialog.setX(rect.left - ScreenHelper.getInstance().dip2px(13));
        menuDialog.setY(y);
        menuDialog.setFileBean(fileBean);
        menuDialog.setContext(mContext);
        menuDialog.setPosition(position);
        // The dialog gets this fragment as its callback along with the bean and position, which is
        // how its delete action can reach gotoDelFile.
        menuDialog.setFileListModel(this);
        PopupManager.getInstance().showPopup(mContext, menuDialog);
    }

    @Override
    public String getName() {
        return "XApkFileListFragment";
    }

    @Permission(needStorageOK = true)
    public static void startXApkFileListActivity(Context context) {
        ActivityLauncher.startFragment(context, XApkFileListFragment.class, LibApplication.instance.getResources().getString(R.string.text_manager_xapk_tool));
    }
}

/*
 * Shows the signed-in user's downloaded archives in a list, under a header layout that reflects
 * login and empty states. Loading depends on login: without a session no request runs and the
 * header is put in its logged-out state. In initData it registers for login changes and for
 * download and install events of one fixed package, and onDestroy removes the same registrations.
 * New downloads are inserted at the top of the list, while a delete first opens a confirmation
 * dialog whose listener calls the presenter, and the presenter's success callback removes the
 * item.
 */
package com.dalbera.archive.tk.fragment.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dalbera.archive.bean.ArchiveBean;
import net.playmods.R;
import com.dalbera.archive.tk.adapter.archive.ArchiveUserDownAdapter;
import com.dalbera.archive.tk.fragment.archive.TKArchiveRecycleFragment;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.ArrayDataBean;

import app.core.archive.game.helper.GameDownloadHelper;
import app.core.archive.game.helper.GameInstallHelper;
import app.core.archive.module.dialog.archive.ArchiveNoticeDialog;
import app.core.archive.module.presenter.user.ArchiveUserDownloadPresenter;
import app.core.archive.module.view.user.IArchiveUserDownloadView;
import app.core.archive.module.widget.archive.ArchiveDownHeaderLayout;
import app.dialog.BaseDialog;
import app.bean.ResultBean;
import app.crypto.CacheManager;

public class TkArchiveUserDownloadFragment<Presenter extends ArchiveUserDownloadPresenter> extends TKArchiveRecycleFragment<Presenter, ArchiveUserDownAdapter> implements IArchiveUserDownloadView {

    /**
     * Header view shown above the list; it is created in initView, so loadData and onRequestFinish
     * depend on initView having run first.
     */
    public ArchiveDownHeaderLayout mArchiveDownHeaderLayout;

    /**
     * Any login change, whatever the status value, reruns loadData, which checks the current login
     * state itself.
     */
    @Override
    public void loginStatus(int status) {
        loadData();
    }

    @Override
    public boolean isDownloadPage() {
        return true;
    }

    @Override
    public void onRequestFinish(ResultBean<ArrayDataBean<ArchiveBean>> response) {
        // After the base class handles the response, mBeans holds the current list, so the header
        // can show its empty state when no archive came back.
        super.onRequestFinish(response);
        mArchiveDownHeaderLayout.setEmpty(mBeans.isEmpty());
    }

    @Override
    public void loadData() {
        if (LibApplication.instance.isLogin()) {
            // The header gets 1 when a session exists and 3 when it does not.
            mArchiveDownHeaderLayout.loginStatus(1);
            super.loadData();
        } else {
            // No request runs in this branch, so the loading view has to be hidden here.
            hideLoadingLayout();
            mArchiveDownHeaderLayout.loginStatus(3);
        }
    }

    @Override
    public void initData() {
        super.initData();
        LibApplication.instance.addLoginListener(this);
        // The package name here must match the one in onDestroy, or the listeners stay registered
        // after the fragment is gone.
        GameDownloadHelper.getInstance().addListener("com.tocaboca.tocalifeworld", this);
        GameInstallHelper.getInstance().addListener("com.tocaboca.tocalifeworld", this);
    }

    @Override
    public void onArchiveDownSuccess(String url, ArchiveBean bean) {
        if (isDownloadPage()) {
            // An empty list triggers a full reload instead of an insert, which also refreshes the
            // header's empty state; otherwise the bean goes to index 0 and only that row is
            // announced to the adapter.
            if (mBeans.isEmpty()) {
                loadData();
            } else {
                mBeans.add(0, bean);
                ((ArchiveUserDownAdapter) mAdapter).notifyItemInserted(0);
            }
        } else {
            super.onArchiveDownSuccess(url, bean);
        }
    }

    @Override
    public void initView(View parent, LayoutInflater inflater) {
        // The base initView runs first because mAdapter and mCustomRecyclerView are used right
        // after it.
        super.initView(parent, inflater);
        mAdapter.setOnArchiveActionListener(this);
        // Inflated with a null parent and attached only through addHeaderView; a subclass can swap
        // the layout by overriding getHeaderLayoutId.
        mArchiveDownHeaderLayout = (ArchiveDownHeaderLayout) inflater.inflate(getHeaderLayoutId(), null);
        mCustomRecyclerView.addHeaderView(mArchiveDownHeaderLayout);
    }

    public int getHeaderLayoutId() {
        return R.layout.tk_main_archive_user_down_header_layout;
    }

    /**
     * Hides only the loading view and shows no separate no-data view, since the header carries the
     * empty state.
     */
    @Override
    public void showNoDataOrHide() {
        hideLoadingLayout();
    }

    @Override
    public void onArchiveDelSuccess(ArchiveBean bean) {
        // The whole adapter is refreshed after the removal, and once the last archive is gone
        // reLoadData is called.
        mBeans.remove(bean);
        ((ArchiveUserDownAdapter) mAdapter).notifyDataSetChanged();
        if (mBeans.isEmpty()) {
            reLoadData();
        }
    }

    @Override
    @StatisticMethod(eventId = "TocaTool", eventValue = "我的下载（点击删除）")
    public void delArchive(ArchiveBean archiveBean) {
        // This method only shows the dialog; the actual delete happens in DeleteArchiveListener
        // when the dialog calls it.
        BaseDialog dialog = new ArchiveNoticeDialog(mContext)
                .setNotice(LibApplication.instance.getResources().getString(R.string.playmods_tk_dlg_del_archive_notice))
                .setCancelIcon(R.drawable.icon_tk_cancel).setCancelText(0).setSureIcon(R.drawable.icon_tk_sure).setSureText(0);
        dialog.setListener(new DeleteArchiveListener(this, archiveBean));
        CacheManager.getInstance().showDialog(mContext, dialog);
    }

    @Override
    @StatisticMethod(eventId = "TocaTool", eventValue = "我的下载（进入游戏）")
    public void startGame() {
        startGameNow();
    }

    @Override
    @StatisticMethod(eventId = "TocaTool", eventValue = "我的下载（点击下载）")
    public void gotoDownload(Context context, ArchiveBean bean) throws NoSuchMethodException {
        gotoDownArchiveNoAd(context, bean);
    }

    @Override
    @StatisticMethod(eventId = "TocaTool", eventValue = "我的下载（点击使用）")
    public void gotoUse(Context context, ArchiveBean bean) {
        gotoUseArchive(context, bean);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LibApplication.instance.removeLoginListener(this);
        GameDownloadHelper.getInstance().removeListener("com.tocaboca.tocalifeworld", this);
        GameInstallHelper.getInstance().removeListener("com.tocaboca.tocalifeworld", this);
    }

    @Override
    public Presenter getPresenter() {
        // Creates a new presenter on each call, cast unchecked to the Presenter type;
        // DeleteArchiveListener relies on it being an ArchiveUserDownloadPresenter.
        return (Presenter) new ArchiveUserDownloadPresenter<>();
    }

    @Override
    public String getName() {
        return "TkArchiveUserDownloadFragment";
    }

}

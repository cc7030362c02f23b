/*
 * Drives a floating-window list of the user's downloaded archives for one fixed game package.
 * postRequest fetches pages of type 1 and forwards each response to the base helper's onFinish,
 * onFailure and onSuccess handlers. initView registers the presenter with the archive download
 * manager and the game download helper, and onDestroy removes it, so the two calls must stay
 * paired. Item holders are kept by primary key so that a finished download can refresh its own
 * row, and a newly downloaded archive is added to the top of the list. Use and download call into
 * each other: gotoUse checks whether the archive is downloaded and either opens the use flow or
 * starts a download, whose completion runs gotoUse again.
 */
package com.garnorio.tools.tk.floating.presenter.archive;

import android.content.Context;
import android.view.View;

import com.garnorio.tools.tk.floating.adapter.archive.TkFloatingUserArchiveAdapter;
import com.garnorio.tools.tk.floating.helper.base.TkFloatingRecycleBaseHelper;
import com.dalbera.archive.adapter.ArchiveBaseItemHolder;
import com.dalbera.archive.bean.ArchiveBean;
import com.dalbera.archive.floating.GamePluginFloatingAdapter;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.app.LibApplication;
import com.dalbera.lib.bean.ArrayDataBean;

import app.core.archive.game.helper.GameDownloadHelper;
import app.module.archive.helper.download.ArchiveDownloadManager;
import app.module.archive.listener.OnArchiveActionListener;
import core.common.app.callback.archive.ArchiveCallback;
import core.common.app.module.game.pages.ArchiveDownHelper;
import core.common.app.constant.archive.ArchiveSource;
import core.common.app.constant.archive.ArchiveAction;
import core.platform.archive.request.ArchiveUserListRequest;
import app.bean.ResultBean;
import app.net.callback.RequestCallback;
import core.common.app.module.game.pages.ArchiveUseHelper;
import archive.util.ArchiveUtils;

import java.util.HashMap;

public class TkFloatingUserArchiveDownPresenter extends TkFloatingRecycleBaseHelper<ArchiveBean> implements OnArchiveActionListener {

    /**
     * 记录数据对应的Holder
     */
    public HashMap<String, ArchiveBaseItemHolder> mHolder = new HashMap<>();

    @Override
    public void initView(View view) {
        super.initView(view);
        // Registration on these two singletons must be undone in onDestroy, or they keep a
        // reference to this presenter after its view is gone.
        ArchiveDownloadManager.getInstance().addListener(this);
        GameDownloadHelper.getInstance().addListener("com.tocaboca.tocalifeworld", this);
    }

    @Override
    public GamePluginFloatingAdapter getAdapter() {
        TkFloatingUserArchiveAdapter adapter = new TkFloatingUserArchiveAdapter();
        // The adapter's action callbacks are wired back to this presenter, so they arrive in the
        // overrides below.
        adapter.setOnFragmentArchiveActionListener(this);
        return adapter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the two registrations made in initView, using the same package name for the game
        // helper.
        ArchiveDownloadManager.getInstance().removeListener(this);
        GameDownloadHelper.getInstance().removeListener("com.tocaboca.tocalifeworld", this);
    }

    @Override
    public boolean isShare() {
        return false;
    }

    @Override
    public boolean isShowRw() {
        return true;
    }

    @Override
    public boolean isPraise(ArchiveBean item) {
        return false;
    }

    @Override
    public void clickHotMore() {

    }

    @Override
    public void onPraiseClick(ArchiveBean item) {

    }

    @Override
    @StatisticMethod(eventId = "TocaTool", eventValue = "悬浮窗我的下载（点击下载）")
    public void gotoDownload(Context context, final ArchiveBean bean) throws NoSuchMethodException {
        gotoDownArchive(context, bean);
    }

    public void gotoDownArchive(Context context, final ArchiveBean bean) {
        // isDownloadPage() returns true here, so the helper is told the request comes from a
        // download page.
        ArchiveDownHelper.getInstance()
                .gotoDownForPages(mContext, "com.tocaboca.tocalifeworld", bean, ArchiveSource.TYPE_FLOATING,
                        ArchiveAction.TYPE_DOWN, isDownloadPage(), new ArchiveCallback() {
                            @Override
                            public void onComplete() {
                                // Runs gotoUse through a post instead of directly inside the
                                // download callback.
                                LibApplication.instance.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // This re-enters gotoUseArchive. It shows the use dialog
                                        // if ArchiveUtils now finds the archive downloaded, and
                                        // otherwise starts another download.
                                        gotoUse(mContext, bean);
                                    }
                                });
                            }

                            // A failed download or a game start leaves the list unchanged.
                            @Override
                            public void onFail() {

                            }

                            @Override
                            public void onStartGame() {

                            }
                        });
    }

    @Override
    @StatisticMethod(eventId = "TocaTool", eventValue = "悬浮窗我的下载（点击使用）")
    public void gotoUse(Context context, ArchiveBean bean) {
        try {
            gotoUseArchive(context, bean);
        } catch (NoSuchMethodException e) {
            // sneakyThrow never returns. The leading throw only satisfies the compiler's flow
            // analysis, and the NoSuchMethodException reaches the caller unchanged even though
            // gotoUse declares no checked exception.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void shareArchive(Context context, ArchiveBean bean) {

    }

    @Override
    public void praiseArchive(ArchiveBean bean) {

    }

    @Override
    public void delArchive(ArchiveBean bean) {

    }

    @Override
    public void gotoUpload(Context context) throws NoSuchMethodException {
    }

    @Override
    public void postRequest(int page) {
        ArchiveUserListRequest archiveListRequest = new ArchiveUserListRequest();
        archiveListRequest.setPage(page);
        // Type 1 selects the downloaded-archives list. The page number comes from the caller.
        archiveListRequest.setType(1);
        archiveListRequest.setPackageName("com.tocaboca.tocalifeworld");
        archiveListRequest.setCallback(new RequestCallback<ArrayDataBean<ArchiveBean>>() {
            @Override
            public void onFinish(ResultBean<ArrayDataBean<ArchiveBean>> response) {
                // The qualified this is needed because a bare onFinish here would resolve to the
                // callback's own method and call itself endlessly. The same holds for the other
                // two handlers.
                TkFloatingUserArchiveDownPresenter.this.onFinish(response);
            }

            @Override
            public void onFailure(ResultBean<ArrayDataBean<ArchiveBean>> response) {
                TkFloatingUserArchiveDownPresenter.this.onFailure(response);
            }

            @Override
            public void onSuccess(ResultBean<ArrayDataBean<ArchiveBean>> response) {
                TkFloatingUserArchiveDownPresenter.this.onSuccess(response);
            }
        });
        archiveListRequest.execute();
    }

    /**
     * 前往使用存档
     */
    public void gotoUseArchive(Context context, ArchiveBean bean) throws NoSuchMethodException {
        // 如果存档可以使用
        if (ArchiveUtils.isArchiveDownloaded(bean)) {
            // 提示用户使用存档, then 使用存档
            ArchiveUseHelper.getInstance().gotoUseForPages(context, "com.tocaboca.tocalifeworld", bean,
                    ArchiveSource.TYPE_FLOATING, ArchiveAction.TYPE_USE, new ArchiveCallback() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onFail() {
                        }

                        @Override
                        public void onStartGame() {
                        }
                    });
        } else {
            // 去下载
            gotoDownload(context, bean);
        }
    }

    @Override
    public void onArchiveDownSuccessById(String archiveId) {
        // 通知Item 下载成功
        ArchiveBaseItemHolder holder = mHolder.get(archiveId);
        if (holder != null) {
            holder.refreshDown();
        }
    }

    @Override
    public void setHolder(ArchiveBean bean, ArchiveBaseItemHolder holder) {
        // A second holder bound to the same primary key replaces the first, so only the most
        // recently bound row is refreshed.
        mHolder.put(bean.getPrimaryKey(), holder);
    }

    @Override
    public void onArchiveDownSuccess(String key, ArchiveBean bean) {
        // With an empty list the whole first page is fetched again instead of inserting one item.
        // Otherwise the bean goes to index 0. For example, with three items it becomes item 0 and
        // the others move to indices 1 to 3, and only that one insertion is reported to the
        // adapter.
        if (mBeanList.isEmpty()) {
            loadData();
        } else {
            mBeanList.add(0, bean);
            mAdapter.notifyItemInserted(0);
        }
    }

    /**
     * 清理
     */
    public void clear() {
        // Both the list and the adapter are reset together so that the adapter never shows rows
        // that are no longer in mBeanList.
        mBeanList.clear();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onReload() {
    }

    @Override
    public boolean isDataEmpty() {
        // Always returns false, whatever mBeanList holds.
        return false;
    }

    @Override
    public boolean isDownloadPage() {
        return true;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased at runtime. At the call site T is inferred as
        // RuntimeException, so the compiler does not require the checked exception to be declared.
        throw (T) thrown;
    }
}

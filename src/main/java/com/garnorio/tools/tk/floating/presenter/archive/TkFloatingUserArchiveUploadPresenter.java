/*
 * Turns the downloaded-archives presenter into the user's uploaded-archives list for the same
 * fixed package. postRequest sends one upload-type request through the reusable mListener, which
 * forwards each response to the base handlers and then copies the returned list into this class's
 * own mBeanList. gotoUpload passes that copied list to the upload helper and reloads the list when
 * an upload completes. Finished downloads do not add rows here, and use and download keep the
 * parent's flow under different statistic events.
 */
package com.garnorio.tools.tk.floating.presenter.archive;

import android.content.Context;
import android.view.View;

import com.dalbera.archive.bean.ArchiveBean;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.bean.ArrayDataBean;

import app.module.archive.helper.ArchiveUploadHelper;
import core.common.app.callback.archive.ArchiveCallback;
import core.common.app.constant.archive.ArchiveSource;
import core.common.app.constant.archive.ArchiveAction;
import core.platform.archive.request.ArchiveUserListRequest;
import app.bean.ResultBean;
import app.net.callback.RequestCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 悬浮窗---我的存档---上传页面
 */
public class TkFloatingUserArchiveUploadPresenter extends TkFloatingUserArchiveDownPresenter {

    /**
     * This hides the inherited mBeanList. Inherited methods such as clear still use the base
     * field. This one only holds the latest list result passed to upload.
     */
    public List<ArchiveBean> mBeanList = new ArrayList<>();

    @Override
    public void postRequest(int page) {
        ArchiveUserListRequest request = new ArchiveUserListRequest();
        // The page argument is ignored, so every call asks for the same unpaged upload list.
        request.setPackageName("com.tocaboca.tocalifeworld");
        request.setType(ArchiveUserListRequest.TYPE_UPLOAD);
        request.setCallback(mListener);
        request.execute();
    }

    @Override
    public void onSuccess(ResultBean<ArrayDataBean<ArchiveBean>> response) {
        // The inherited page counter is reset to 1 before the base handler runs, because
        // postRequest never sends a page number.
        page = 1;
        super.onSuccess(response);
    }

    @Override
    public void onArchiveDownSuccess(String key, ArchiveBean bean) {
        // A downloaded archive does not belong to the upload list.
    }

    @Override
    @StatisticMethod(eventId = "TocaTool", eventValue = "悬浮窗（上传游戏存档）")
    public void gotoUpload(final Context context) throws NoSuchMethodException {
        // Passes the list copied in mListener.onSuccess. This list stays empty until the first
        // successful response.
        ArchiveUploadHelper.getInstance().gotoUploadForPages(context, "com.tocaboca.tocalifeworld", mBeanList, ArchiveSource.TYPE_FLOATING,
                ArchiveAction.TYPE_UPLOAD, new ArchiveCallback() {
                    @Override
                    public void onComplete() {
                        // The new save reads back in the list.
                        loadData();
                    }

                    @Override
                    public void onFail() {

                    }

                    @Override
                    public void onStartGame() {

                    }
                });
    }

    @Override
    @StatisticMethod(eventId = "TocaTool", eventValue = "悬浮窗我的存档（下载存档）")
    public void gotoDownload(Context context, final ArchiveBean bean) throws NoSuchMethodException {
        // Keeps the parent's behaviour and changes only the statistic event attached to it.
        gotoDownArchive(context, bean);
    }

    @Override
    @StatisticMethod(eventId = "TocaTool", eventValue = "悬浮窗我的存档（下载存档）")
    public void gotoUse(Context context, ArchiveBean bean) {
        try {
            gotoUseArchive(context, bean);
        } catch (NoSuchMethodException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * A single callback instance, created with the presenter, is reused by every postRequest call.
     */
    public RequestCallback<ArrayDataBean<ArchiveBean>> mListener = new RequestCallback<ArrayDataBean<ArchiveBean>>() {
        @Override
        public void onFinish(ResultBean<ArrayDataBean<ArchiveBean>> response) {
            TkFloatingUserArchiveUploadPresenter.this.onFinish(response);
        }

        @Override
        public void onFailure(ResultBean<ArrayDataBean<ArchiveBean>> response) {
            TkFloatingUserArchiveUploadPresenter.this.onFailure(response);
        }

        @Override
        public void onSuccess(ResultBean<ArrayDataBean<ArchiveBean>> response) {
            TkFloatingUserArchiveUploadPresenter.this.onSuccess(response);
            // The copy is made after the base handler has run, and it replaces the previous result
            // instead of adding to it.
            mBeanList.clear();
            mBeanList.addAll(response.data.list);
        }
    };

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The parent's sneakyThrow is private and cannot be reached from here, so this class keeps
        // its own copy.
        throw (T) thrown;
    }
}

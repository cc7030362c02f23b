/*
 * A paged list of maps inside a floating window, built on the base recycler helper. The base
 * helper asks postRequest for each page and gets a list adapter from getAdapter. The adapter sends
 * item clicks back here. Request results go back to the base helper's onFinish, onFailure and
 * onSuccess, and tapping a map opens it in a dialog.
 */
package com.garnorio.tools.tk.floating.presenter.map;

import android.view.View;

import com.garnorio.tools.tk.floating.adapter.map.TkFloatingMapAdapter;
import com.garnorio.tools.tk.floating.helper.base.TkFloatingRecycleBaseHelper;
import com.dalbera.archive.floating.GamePluginFloatingAdapter;
import com.dalbera.archive.tk.bean.map.TkMapBean;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.bean.ArrayDataBean;

import app.modules.tools.tk.dialog.map.TkMapDialog;
import app.modules.tools.tk.request.map.TkMapRequest;
import app.bean.AdItem;
import app.bean.ResultBean;
import common.base.core.listener.OnItemClickListener;
import app.net.callback.RequestCallback;

/**
 * @文件介绍 悬浮窗地图工具
 */
public class TkFloatingMapPresenter extends TkFloatingRecycleBaseHelper<TkMapBean> implements OnItemClickListener<AdItem> {

    @Override
    public GamePluginFloatingAdapter getAdapter() {
        // A new adapter is built on each call, with this presenter registered as its click
        // listener.
        TkFloatingMapAdapter adapter = new TkFloatingMapAdapter();
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // A divider height of 0 removes any gap between rows.
        mRecyclerView.setDividerHeight(0.0f);
    }

    @Override
    public void postRequest(int page) {
        TkMapRequest request = new TkMapRequest();
        request.setPage(page);
        // Every callback forwards directly to the base helper's method of the same name. Paging
        // state and list updates therefore stay in the base class.
        request.setCallback(new RequestCallback<ArrayDataBean<TkMapBean>>() {
            @Override
            public void onFinish(ResultBean<ArrayDataBean<TkMapBean>> response) {
                TkFloatingMapPresenter.this.onFinish(response);
            }

            @Override
            public void onFailure(ResultBean<ArrayDataBean<TkMapBean>> response) {
                TkFloatingMapPresenter.this.onFailure(response);
            }

            @Override
            public void onSuccess(ResultBean<ArrayDataBean<TkMapBean>> response) {
                TkFloatingMapPresenter.this.onSuccess(response);
            }
        });
        request.execute();
    }

    /**
     * The annotation tags each tap with the "TocaTool" event id and a fixed value, for statistics.
     */
    @StatisticMethod(eventId = "TocaTool", eventValue = "悬浮窗地图（点击查看）")
    @Override
    public void onItemClick(View v, int position, AdItem baseBean) {
        // The listener is typed on AdItem; only TkMapBean items open a map dialog, and taps
        // on any other item type do nothing.
        if (baseBean instanceof TkMapBean) {
            // A new dialog is created for each tap, using the helper's context.
            TkMapDialog dlg = new TkMapDialog(mContext);
            dlg.setMapBean((TkMapBean) baseBean);
            dlg.show();
        }
    }
}

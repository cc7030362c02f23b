/*
 * Shows a paged list of egg entries in a floating window and opens a detail dialog for a tapped
 * entry. The base helper calls postRequest with a page number. This class builds an
 * EncyclopediasEggRequest of getPageSize() items, and the request's callback passes the result
 * back to the base class's onFinish, onFailure and onSuccess. The adapter from getAdapter reports
 * taps to onItemClick, which reads the bean's image and text.
 */
package com.garnorio.tools.tk.floating.presenter.quadatia;

import android.view.View;

import com.garnorio.tools.tk.floating.adapter.quadatia.TkFloatingEggAdapter;
import com.garnorio.tools.tk.floating.helper.base.TkFloatingRecycleBaseHelper;
import com.dalbera.archive.floating.GamePluginFloatingAdapter;
import com.dalbera.archive.tk.bean.quadatia.TkEggBean;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.bean.ArrayDataBean;

import app.common.tool.module.network.encyclopedias.EncyclopediasEggRequest;
import app.modules.tools.tk.dialog.map.TkMapDialog;
import app.bean.AdItem;
import app.bean.ResultBean;
import common.base.core.listener.OnItemClickListener;
import app.net.callback.RequestCallback;

public class TkFloatingQuadatiaEggsPresenter extends TkFloatingRecycleBaseHelper<TkEggBean> implements OnItemClickListener<AdItem> {


    @Override
    public void initView(View view) {
        // The base setup runs first so that the divider and decoration changes below replace it
        // instead of being overwritten by it.
        super.initView(view);
        mRecyclerView.setDividerHeight(0.0F);
        mRecyclerView.removeAllItemDecoration();
    }

    @Override
    public GamePluginFloatingAdapter getAdapter() {
        TkFloatingEggAdapter adapter = new TkFloatingEggAdapter();
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    @Override
    public int getPageSize() {
        // Each egg request asks for 12 items, because postRequest reads this value instead of a
        // literal.
        return 12;
    }

    @Override
    public void postRequest(int page) {
        EncyclopediasEggRequest quadatiaEggRequest =new EncyclopediasEggRequest();
        quadatiaEggRequest.setPage(page);
        quadatiaEggRequest.setPageSize(getPageSize());
        // The calls name the outer class because, inside this anonymous callback, a bare onFinish,
        // onFailure or onSuccess would call the callback's own method again.
        quadatiaEggRequest.setCallback(new RequestCallback<ArrayDataBean<TkEggBean>>() {
            @Override
            public void onFinish(ResultBean<ArrayDataBean<TkEggBean>> rsp) {
                TkFloatingQuadatiaEggsPresenter.this.onFinish(rsp);
            }

            @Override
            public void onFailure(ResultBean<ArrayDataBean<TkEggBean>> rsp) {
                TkFloatingQuadatiaEggsPresenter.this.onFailure(rsp);
            }

            @Override
            public void onSuccess(ResultBean<ArrayDataBean<TkEggBean>> rsp) {
                TkFloatingQuadatiaEggsPresenter.this.onSuccess(rsp);
            }
        });
        quadatiaEggRequest.execute();
    }

    @StatisticMethod(eventId = "TocaTool", eventValue = "\u60ac\u6d6e\u7a97\u7269\u54c1\u767e\u79d1\uff08\u5f69\u86cb\uff09")
    @Override
    public void onItemClick(View v, int position, AdItem entity) {
        // The listener is typed on AdItem, so any entity that is not a TkEggBean is ignored.
        if (entity instanceof TkEggBean) {
            TkEggBean bean = (TkEggBean) entity;
            // Eggs pass null as the middle content argument, where recipes and goods pass a name.
            new TkMapDialog(mContext).setContent(bean.image, null, bean.eggContent).showDialog();
        }
    }
}

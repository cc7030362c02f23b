/*
 * Lists recipe entries in a three-column floating grid, optionally filtered by a name, and opens a
 * detail dialog when one is tapped. The base helper calls postRequest for each page. The request
 * carries the page, the page size and the current cookBookName, and its callback passes the
 * outcome to the base class's onFinish, onFailure and onSuccess. searchKeyword stores a new name
 * and reloads, so later pages keep the same filter until it changes.
 */
package com.garnorio.tools.tk.floating.presenter.quadatia;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garnorio.tools.tk.floating.adapter.quadatia.TkFloatingGoodsAdapter;
import com.garnorio.tools.tk.floating.helper.base.TkFloatingRecycleBaseHelper;
import com.dalbera.archive.floating.GamePluginFloatingAdapter;
import com.dalbera.archive.tk.bean.quadatia.TkFoodsBean;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.bean.ArrayDataBean;
import com.dalbera.lib.widget.recycler.GridItemDecoration;

import app.modules.tools.tk.dialog.map.TkMapDialog;
import app.common.tool.module.network.encyclopedias.EncyclopediasFoodsRequest;
import app.bean.AdItem;
import app.bean.ResultBean;
import common.base.core.listener.OnItemClickListener;
import app.net.callback.RequestCallback;
import app.crypto.ScreenHelper;

public class TkFloatingQuadatiaFoodsPresenter extends TkFloatingRecycleBaseHelper<TkFoodsBean> implements OnItemClickListener<AdItem> {
    /**
     * 食谱名称
     */
    public String cookBookName;
    /**
     * The grid layout manager and the item decoration share this column count so that the two
     * agree.
     */
    public static final int ITEM_COUNT =3;


    @Override
    public GamePluginFloatingAdapter getAdapter() {
        TkFloatingGoodsAdapter adapter = new TkFloatingGoodsAdapter();
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return new GridLayoutManager(mContext,ITEM_COUNT);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Decorations from the base setup are cleared before the grid one is added, so spacing is
        // not applied twice. The 40.0F value goes through dip2px first.
        mRecyclerView.removeAllItemDecoration();
        mRecyclerView.addItemDecoration(new GridItemDecoration(ITEM_COUNT, ScreenHelper.getInstance().dip2px(40.0F)));
    }

    @Override
    public int getPageSize() {
        // With 3 columns, a page of 12 fills exactly 4 rows (12 / 3 = 4).
        return 12;
    }

    @Override
    public void postRequest(int page) {
        EncyclopediasFoodsRequest quadatiaFoodsRequest =new EncyclopediasFoodsRequest();
        quadatiaFoodsRequest.setPage(page);
        quadatiaFoodsRequest.setPageSize(getPageSize());
        quadatiaFoodsRequest.setCallback(new RequestCallback<ArrayDataBean<TkFoodsBean>>() {
            @Override
            public void onFinish(ResultBean<ArrayDataBean<TkFoodsBean>> rsp) {
                TkFloatingQuadatiaFoodsPresenter.this.onFinish(rsp);
            }

            @Override
            public void onFailure(ResultBean<ArrayDataBean<TkFoodsBean>> rsp) {
                TkFloatingQuadatiaFoodsPresenter.this.onFailure(rsp);
            }

            @Override
            public void onSuccess(ResultBean<ArrayDataBean<TkFoodsBean>> rsp) {
                TkFloatingQuadatiaFoodsPresenter.this.onSuccess(rsp);
            }
        });
        // The name is set before execute so the outgoing request carries the current filter.
        quadatiaFoodsRequest.setObjectName(cookBookName);
        quadatiaFoodsRequest.execute();
    }

    @StatisticMethod(eventId = "TocaTool", eventValue = "\u60ac\u6d6e\u7a97\u7269\u54c1\u767e\u79d1\uff08\u98df\u8c31\uff09")
    @Override
    public void onItemClick(View v, int position, AdItem baseBean) {
        if (baseBean instanceof TkFoodsBean) {
            TkFoodsBean bean = (TkFoodsBean) baseBean;
            new TkMapDialog(mContext).setContent(bean.image, bean.name, bean.description).showDialog();
        }
    }

    public void setCookBookName(String cookBookName) {
        this.cookBookName = cookBookName;
    }

    public void searchKeyword(String searchKeyword) {
        if (TextUtils.isEmpty(searchKeyword)) {

        }
        // The name is stored before loadData so that any postRequest that follows reads the new
        // keyword. An empty or null keyword is stored unchanged.
        setCookBookName(searchKeyword);
        loadData();
    }
}

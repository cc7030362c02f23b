package com.dalbera.archive.tk.fragment.quadatia;

import android.view.View;

import com.dalbera.archive.tk.adapter.quadatia.TkFoodsAdapter;
import com.dalbera.archive.tk.bean.quadatia.TkFoodsBean;
import com.dalbera.lib.fragment.RecycleFragment;

import app.core.archive.tk.presenter.encyclopedias.TkFoodsPresenter;
import app.modules.tools.tk.dialog.map.TkMapDialog;

/**
 * The recipes of the encyclopedia, three to a row, narrowed by the search box of
 * TkQuadatiaFragment; a tap shows the recipe large with how it is made.
 */
public class TkQuadatiaFoodsFragment extends RecycleFragment<TkFoodsPresenter, TkFoodsBean, TkFoodsAdapter> {

    @Override
    public String getName() {
        return "TkQuadatiaFoodsFragment";
    }

    @Override
    public int getSpanCount() {
        return TkQuadatiaGoodsFragment.SPAN_COUNT;
    }

    @Override
    public boolean onItemClickable() {
        return true;
    }

    @Override
    public void onItemClick(View view, int position, TkFoodsBean bean) {
        new TkMapDialog(mContext).setContent(bean.image, bean.name, bean.description).showDialog();
    }

    /**
     * Lists the recipes whose name contains the keyword; empty lists them all.
     */
    public void searchKeyword(String keyword) {
        mIPresenterImp.setKeyword(keyword);
        loadData();
    }
}

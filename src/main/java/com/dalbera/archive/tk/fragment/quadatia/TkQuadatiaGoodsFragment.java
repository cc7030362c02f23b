package com.dalbera.archive.tk.fragment.quadatia;

import android.view.View;

import com.dalbera.archive.tk.adapter.quadatia.TkGoodsAdapter;
import com.dalbera.archive.tk.bean.quadatia.TkGoodsBean;
import com.dalbera.lib.fragment.RecycleFragment;

import app.core.archive.tk.presenter.encyclopedias.TkGoodsPresenter;
import app.modules.tools.tk.dialog.map.TkMapDialog;

/**
 * The items of the encyclopedia, three to a row, narrowed by the search box of TkQuadatiaFragment;
 * a tap shows the item large with where it is found.
 */
public class TkQuadatiaGoodsFragment extends RecycleFragment<TkGoodsPresenter, TkGoodsBean, TkGoodsAdapter> {

    public static final int SPAN_COUNT = 3;

    @Override
    public String getName() {
        return "TkQuadatiaGoodsFragment";
    }

    @Override
    public int getSpanCount() {
        return SPAN_COUNT;
    }

    @Override
    public boolean onItemClickable() {
        return true;
    }

    @Override
    public void onItemClick(View view, int position, TkGoodsBean bean) {
        new TkMapDialog(mContext).setContent(bean.image, bean.name, bean.description).showDialog();
    }

    /**
     * Lists the items whose name contains the keyword; empty lists them all.
     */
    public void searchKeyword(String keyword) {
        mIPresenterImp.setKeyword(keyword);
        loadData();
    }
}

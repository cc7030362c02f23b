/*
 * RecyclerView adapter for TkGoodsBean rows, in which every position uses the goods item layout
 * and a TkGoodsItemHolder.
 */
package com.dalbera.archive.tk.adapter.quadatia;

import android.content.Context;
import android.view.View;

import net.playmods.R;
import com.dalbera.archive.tk.bean.quadatia.TkGoodsBean;
import com.dalbera.lib.widget.recycler.BaseHolder;
import com.dalbera.lib.widget.recycler.BaseViewAdapter;

public class TkGoodsAdapter extends BaseViewAdapter<TkGoodsBean>
{

    @Override
    public int getItemLayoutId(Context context, int pos) {
        return R.layout.tk_quadatia_goods_item;
    }

    @Override
    public BaseHolder<TkGoodsBean> getBaseHolder(View view, int viewType) {
        // The view type is ignored, so every row gets the same holder, whatever its position.
        return new TkGoodsItemHolder(view,this);
    }
}

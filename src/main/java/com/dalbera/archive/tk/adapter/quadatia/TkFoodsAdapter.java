/*
 * RecyclerView adapter for TkFoodsBean rows, in which one holder type and one layout serve every
 * position.
 */
package com.dalbera.archive.tk.adapter.quadatia;

import android.content.Context;
import android.view.View;

import net.playmods.R;
import com.dalbera.archive.tk.bean.quadatia.TkFoodsBean;
import com.dalbera.lib.widget.recycler.BaseHolder;
import com.dalbera.lib.widget.recycler.BaseViewAdapter;

/**
 * Food rows reuse the goods item layout, so TkFoodsItemHolder binds them through
 * EncyclopediaGoodsItem.
 */
public class TkFoodsAdapter extends BaseViewAdapter<TkFoodsBean>
{
    @Override
    public BaseHolder getBaseHolder(View v, int itemViewType) {
        return new TkFoodsItemHolder(v, this);
    }

    @Override
    public int getItemLayoutId(Context context, int pos) {
        // The layout is the same one TkGoodsAdapter uses, so food and goods rows look alike.
        return R.layout.tk_quadatia_goods_item;
    }
}

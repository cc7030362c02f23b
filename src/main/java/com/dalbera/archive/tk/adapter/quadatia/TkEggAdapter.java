/*
 * RecyclerView adapter for TkEggBean rows, where every position uses one egg item layout and a
 * TkEggsItemHolder.
 */
package com.dalbera.archive.tk.adapter.quadatia;

import android.content.Context;
import android.view.View;

import net.playmods.R;
import com.dalbera.archive.tk.bean.quadatia.TkEggBean;
import com.dalbera.lib.widget.recycler.BaseHolder;
import com.dalbera.lib.widget.recycler.BaseViewAdapter;

public class TkEggAdapter extends BaseViewAdapter<TkEggBean>
{

    @Override
    public int getItemLayoutId(Context context, int pos) {
        return R.layout.tk_quadatia_egg_item;
    }

    @Override
    public BaseHolder<TkEggBean> getBaseHolder(View view, int viewType) {
        // The view type is ignored, so all rows share a single holder class matching the layout
        // above.
        return new TkEggsItemHolder(view,this);
    }
}

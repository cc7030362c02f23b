/*
 * RecyclerView adapter for TkMapBean rows, where each view is wrapped in a TkMapItemHolder tied to
 * this adapter.
 */
package com.dalbera.archive.tk.adapter.map;

import android.content.Context;
import android.view.View;

import net.playmods.R;
import com.dalbera.archive.tk.bean.map.TkMapBean;
import com.dalbera.lib.widget.recycler.BaseHolder;
import com.dalbera.lib.widget.recycler.BaseViewAdapter;

public class TkMapAdapter extends BaseViewAdapter<TkMapBean>
{
    @Override
    public BaseHolder<TkMapBean> getBaseHolder(View v, int itemViewType) {
        return new TkMapItemHolder(v,this);
    }

    @Override
    public int getItemLayoutId(Context context, int pos) {
        // pos is ignored, so every row uses this one layout; a second row type would need this and
        // getBaseHolder to branch together.
        return R.layout.tk_map_item;
    }
}

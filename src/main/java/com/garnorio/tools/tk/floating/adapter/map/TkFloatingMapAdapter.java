/*
 * Lists map entries. View type 1 is left entirely to the base adapter for both layout and holder,
 * and every other type uses the map item layout with TkFloatingMapItemHolder.
 */
package com.garnorio.tools.tk.floating.adapter.map;

import android.content.Context;
import android.view.View;

import com.dalbera.archive.floating.GamePluginFloatingAdapter;
import net.playmods.R;
import com.dalbera.lib.widget.recycler.BaseHolder;

/**
 * 百科地图列表
 */
public class TkFloatingMapAdapter extends GamePluginFloatingAdapter {


    @Override
    public int getItemLayoutId(Context context, int viewType) {
        // This check must match the one in getBaseHolder so that the base layout is always paired
        // with the base holder.
        if (viewType == 1) {
            return super.getItemLayoutId(context, viewType);
        }
        return R.layout.tk_floating_map_item;
    }

    @Override
    public BaseHolder getBaseHolder(View itemView, int viewType) {
        if (viewType == 1) {
            return super.getBaseHolder(itemView, viewType);
        }
        return new TkFloatingMapItemHolder(itemView, this);
    }
}

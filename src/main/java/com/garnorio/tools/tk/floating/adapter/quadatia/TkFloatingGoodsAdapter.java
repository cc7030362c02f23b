/*
 * Lists item entries with two kinds of row. View type 1 inflates the shared bottom layout and gets
 * a FloatingBottomHolder wired to the inherited bottom click listener. Every other type inflates
 * the goods item layout and gets TkFloatingGoodsItemHolder.
 */
package com.garnorio.tools.tk.floating.adapter.quadatia;

import android.content.Context;
import android.view.View;

import com.dalbera.archive.floating.FloatingBottomHolder;
import com.dalbera.archive.floating.GamePluginFloatingAdapter;
import net.playmods.R;
import com.dalbera.lib.widget.recycler.BaseHolder;

/**
 * 百科道具的列表
 */
public class TkFloatingGoodsAdapter extends GamePluginFloatingAdapter {


    @Override
    public int getItemLayoutId(Context context, int viewType) {
        // Keep this type check in step with the one in getBaseHolder so each inflated layout
        // reaches the holder that binds its views.
        if (viewType == 1) {
            return R.layout.game_plugin_floating_bottom;
        }
        return R.layout.tk_floating_quadatia_goods_item;
    }

    @Override
    public BaseHolder getBaseHolder(View itemView, int viewType) {
        if (viewType == 1) {
            FloatingBottomHolder bottomHolder = new FloatingBottomHolder(itemView, this);
            bottomHolder.setOnBottomClickListener(mOnBottomClickListener);
            return bottomHolder;
        }
        return new TkFloatingGoodsItemHolder(itemView, this);
    }
}

/*
 * Abstract adapter in which every row, whatever its view type, inflates the footer layout and is
 * bound by a FloatingBottomHolder. Each holder gets the bottom-click listener stored here when it
 * is created.
 */
package com.dalbera.archive.floating;

import android.content.Context;
import android.view.View;

import net.playmods.R;
import com.dalbera.lib.widget.recycler.BaseHolder;
import com.dalbera.lib.widget.recycler.BaseViewAdapter;

import app.bean.AdItem;
import app.common.ui.listener.BottomClickListener;

public abstract class GamePluginFloatingAdapter extends BaseViewAdapter<AdItem> {

    public BottomClickListener mOnBottomClickListener;

    @Override
    public int getItemViewType(int i) {
        return mBeans.get(i).getViewType();
    }

    @Override
    public int getItemLayoutId(Context context, int viewType) {
        return R.layout.game_plugin_floating_bottom;
    }

    @Override
    public BaseHolder getBaseHolder(View convertView, int viewType) {
        FloatingBottomHolder holder = new FloatingBottomHolder(convertView, GamePluginFloatingAdapter.this);
        // Only holders created after the listener was set receive it. Setting a new listener later
        // does not reach holders that already exist.
        holder.setOnBottomClickListener(mOnBottomClickListener);
        return holder;
    }

    public void setOnFloatingRecycleBottomClickListener(BottomClickListener onBottomClickListener) {
        mOnBottomClickListener = onBottomClickListener;
    }

}

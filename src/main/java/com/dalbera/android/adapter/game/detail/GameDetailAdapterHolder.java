/*
 * Shows a game detail item's adapter information: the item is passed to the superclass first, then
 * its adapterInfo string is set on the info text view.
 */
package com.dalbera.android.adapter.game.detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.game.detail.GameDetailItemBean;
import com.dalbera.lib.widget.recycler.BaseNewHolder;

import ui.view.databinding.GameDetailAdapterBinding;

public class GameDetailAdapterHolder extends BaseNewHolder<GameDetailItemBean, GameDetailAdapterBinding> {

    public GameDetailAdapterHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void setEntityData(GameDetailItemBean gameDetailItemBean) {
        super.setEntityData(gameDetailItemBean);
        mViewBinding.info.setText(gameDetailItemBean.adapterInfo);
    }
}

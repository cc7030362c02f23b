/*
 * Binds a section title that has no check box or arrow. It shows the item's name and description,
 * and while the item is refreshing it shows the refresh view in place of the description.
 */
package com.dalbera.android.adapter.holder.clear;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.clear.ClearInfo;
import com.dalbera.lib.widget.recycler.BaseNewHolder;

import app.bean.AdItem;

import ui.view.binding.ItemAppClearTitleNoSelectBinding;

public class AppClearTitleNoSelectHolder extends BaseNewHolder<AdItem, ItemAppClearTitleNoSelectBinding> {


    public AppClearTitleNoSelectHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void setEntityData(AdItem entity, int position) {
        super.setEntityData(entity, position);
        ClearInfo bean = (ClearInfo) entity;
        mViewBinding.titleView.setText(bean.name);
        mViewBinding.descView.setText(bean.description);

        // When refresh is 1, the two views trade places on screen. INVISIBLE keeps each view's
        // space, so the row does not shift.
        mViewBinding.descView.setVisibility(1 == bean.refresh ? View.INVISIBLE : View.VISIBLE);
        mViewBinding.refreshView.setVisibility(1 == bean.refresh ? View.VISIBLE: View.INVISIBLE);
    }

}

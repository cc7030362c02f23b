/*
 * Holds a plain section title row. It overrides nothing, so any binding comes from BaseNewHolder
 * or from the layout itself.
 */
package com.dalbera.android.adapter.holder.clear;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.lib.widget.recycler.BaseNewHolder;

import app.bean.AdItem;

import ui.view.binding.ItemAppClearTitleBinding;

public class AppClearTitleHolder extends BaseNewHolder<AdItem, ItemAppClearTitleBinding> {

    public AppClearTitleHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

}

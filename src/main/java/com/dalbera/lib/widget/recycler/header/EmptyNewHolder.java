package com.dalbera.lib.widget.recycler.header;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.lib.widget.recycler.BaseNewHolder;

import app.bean.AdItem;

import generated.app.databinding.EmptyItemBinding;

/**
 * Holder typed to AdItem and EmptyItemBinding, adding nothing beyond its base holder.
 */
public class EmptyNewHolder extends BaseNewHolder<AdItem, EmptyItemBinding> {
    public EmptyNewHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }
}

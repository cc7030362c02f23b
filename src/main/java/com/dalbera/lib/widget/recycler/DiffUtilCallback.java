package com.dalbera.lib.widget.recycler;

import androidx.recyclerview.widget.DiffUtil;

import app.bean.AdItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Compares two snapshots of a list of AdItem for DiffUtil: items match when equals says so, and
 * their contents match when AdItem.areContentsTheSame says so. No payload is produced, so a
 * changed item is bound again in full.
 */
public class DiffUtilCallback<T extends AdItem> extends DiffUtil.Callback {

    public List<T> oldList = new ArrayList<>();
    public List<T> newList = new ArrayList<>();

    /**
     * The list is kept, not copied: it must not change until the diff has been calculated.
     */
    public void setOldList(List<T> oldList) {
        this.oldList = oldList == null ? new ArrayList<T>() : oldList;
    }

    public void setNewList(List<T> newList) {
        this.newList = newList == null ? new ArrayList<T>() : newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        T oldItem = oldList.get(oldItemPosition);
        T newItem = newList.get(newItemPosition);
        if (oldItem == null || newItem == null) {
            return oldItem == newItem;
        }
        return oldItem.getViewType() == newItem.getViewType() && oldItem.equals(newItem);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        T oldItem = oldList.get(oldItemPosition);
        T newItem = newList.get(newItemPosition);
        if (oldItem == null || newItem == null) {
            return oldItem == newItem;
        }
        return oldItem.areContentsTheSame(newItem);
    }
}

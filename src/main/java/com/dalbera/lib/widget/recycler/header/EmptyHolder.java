/*
 * Holder whose setEntityData ignores its data and position, so binding leaves the item view as it
 * was built.
 */
package com.dalbera.lib.widget.recycler.header;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.lib.widget.recycler.BaseHolder;

public class EmptyHolder extends BaseHolder {


    public EmptyHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void setEntityData(Object data, int position) {

    }
}

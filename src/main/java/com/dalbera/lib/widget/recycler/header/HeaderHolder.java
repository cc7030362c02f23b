/*
 * Holder that HeaderAdapter uses for header, footer and fallback rows; setEntityData ignores its
 * arguments, so binding changes nothing.
 */
package com.dalbera.lib.widget.recycler.header;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.lib.widget.recycler.BaseHolder;

public class HeaderHolder extends BaseHolder {

    public HeaderHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void setEntityData(Object data, int position) {

    }
}

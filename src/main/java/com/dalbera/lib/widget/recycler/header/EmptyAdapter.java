/*
 * Content adapter that gives layout id 0 and a null holder for every view type, leaving everything
 * else to BaseViewAdapter.
 */
package com.dalbera.lib.widget.recycler.header;

import android.content.Context;
import android.view.View;

import com.dalbera.lib.widget.recycler.BaseHolder;
import com.dalbera.lib.widget.recycler.BaseViewAdapter;

public class EmptyAdapter<T> extends BaseViewAdapter<T> {


    @Override
    public int getItemLayoutId(Context context, int viewType) {
        return 0;
    }

    @Override
    public BaseHolder<T> getBaseHolder(View convertView, int viewType) {
        return null;
    }
}

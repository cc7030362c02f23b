/*
 * Row holder for a TkMapBean that shows the item's image and name, and makes the whole row
 * clickable through the base holder.
 */
package com.dalbera.archive.tk.adapter.map;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.archive.tk.bean.map.TkMapBean;
import com.dalbera.lib.widget.recycler.BaseHolder;

import core.common.lib.util.ImageLoadHelper;
import app.crypto.ImageLoader;

import ui.tk.binding.TkMapItemBinding;

public class TkMapItemHolder extends BaseHolder<TkMapBean>
{

    public TkMapItemBinding mViewBinding;

    public TkMapItemHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
        mViewBinding = new TkMapItemBinding();
        // The binding is filled before the click listener is set, and both happen once per holder
        // rather than on every rebind.
        mViewBinding.bind(view);

        setItemOnClickListener();
    }

    @Override
    public void setEntityData(TkMapBean data, int pos) {
        super.setEntityData(data, pos);

        // The image request is built from data.url, with a load context taken from the holder's
        // context, and targets imageView; the name text is set afterwards.
        new ImageLoader.Builder()
                .setLoadContext(ImageLoadHelper.getLoadContext(getContext()))
                .setUrl(data.url)
                .setImageView(mViewBinding.imageView)
                .build();

        mViewBinding.nameView.setText(data.name);
    }
}

/*
 * Shows one map entry as an image loaded from its url, with a name label beneath it in the same
 * row. The generated view binding is attached once in the constructor and refilled each time a
 * bean is bound.
 */
package com.garnorio.tools.tk.floating.adapter.map;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.archive.tk.bean.map.TkMapBean;
import com.dalbera.lib.widget.recycler.BaseHolder;

import core.common.lib.util.ImageLoadHelper;
import app.crypto.ImageLoader;

import generated.binding.tk.FloatingMapItemBinding;

/**
 * 百科地图item
 */
public class TkFloatingMapItemHolder extends BaseHolder<TkMapBean> {

    public FloatingMapItemBinding mViewBinding;

    public TkFloatingMapItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        mViewBinding = new FloatingMapItemBinding();
        mViewBinding.bind(itemView);
        setItemOnClickListener();
    }

    @Override
    public void setEntityData(TkMapBean data, int position) {
        super.setEntityData(data, position);
        // A new builder is made on every bind. It takes the loader for the holder's context, the
        // bean's url and this row's image view, then starts the load.
        ImageLoader.Builder builder = new ImageLoader.Builder();
        builder.setLoader(ImageLoadHelper.getLoader(getContext()))
                .setUrl(data.url)
                .setImageView(mViewBinding.imageView)
                .load();
        // The label is set on every bind, so a reused row shows the name of the bean bound to it.
        mViewBinding.nameView.setText(data.name);
    }


}

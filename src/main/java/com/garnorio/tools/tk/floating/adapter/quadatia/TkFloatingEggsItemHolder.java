/*
 * Shows one egg entry as an image and a block of content text. The generated binding is attached
 * to the row view once in the constructor and filled on every bind.
 */
package com.garnorio.tools.tk.floating.adapter.quadatia;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.archive.tk.bean.quadatia.TkEggBean;
import com.dalbera.lib.widget.recycler.BaseHolder;

import core.common.lib.util.ImageLoadHelper;
import app.crypto.ImageLoader;

import generated.binding.tk.FloatingEggItemBinding;

/**
 * 百科蛋item
 */
public class TkFloatingEggsItemHolder extends BaseHolder<TkEggBean> {

    public generated.binding.tk.FloatingEggItemBinding mViewBinding;

    public TkFloatingEggsItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        mViewBinding = new generated.binding.tk.FloatingEggItemBinding();
        mViewBinding.bind(itemView);
        setItemOnClickListener();
    }

    @Override
    public void setEntityData(TkEggBean data, int position) {
        super.setEntityData(data, position);
        // The image comes from the bean's image field. It is loaded into imageView through a
        // loader taken from the holder's context, using a fresh builder on each bind.
        ImageLoader.Builder builder = new ImageLoader.Builder();
        builder.setLoader(ImageLoadHelper.getLoader(getContext()))
                .setUrl(data.image)
                .setImageView(mViewBinding.imageView)
                .load();

        // The text comes from eggContent, and it is replaced on each bind so a reused row never
        // keeps the previous entry's text.
        mViewBinding.contentView.setText(data.eggContent);
    }


}

/*
 * Shows one item entry as an icon and a name. The generated binding is attached to the row view
 * once in the constructor, and both views are filled again every time a bean is bound to this
 * holder.
 */
package com.garnorio.tools.tk.floating.adapter.quadatia;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.archive.tk.bean.quadatia.TkGoodsBean;
import com.dalbera.lib.widget.recycler.BaseHolder;

import core.common.lib.util.ImageLoadHelper;
import app.crypto.ImageLoader;

import generated.binding.tk.FloatingGoodsItemBinding;

public class TkFloatingGoodsItemHolder extends BaseHolder<TkGoodsBean> {

    public FloatingGoodsItemBinding mViewBinding;

    public TkFloatingGoodsItemHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
        mViewBinding = new FloatingGoodsItemBinding();
        mViewBinding.bind(itemView);
        setItemOnClickListener();
    }

    @Override
    public void setEntityData(TkGoodsBean data, int position) {
        super.setEntityData(data, position);
        // The icon loads from the bean's image field into iconView. A new builder with the loader
        // for the holder's context is made on each bind.
        ImageLoader.Builder builder = new ImageLoader.Builder();
        builder.setLoader(ImageLoadHelper.getLoader(getContext()))
                .setUrl(data.image)
                .setImageView(mViewBinding.iconView)
                .load();
        // The name is replaced on every bind, so a recycled row shows only the current bean's
        // name.
        mViewBinding.nameView.setText(data.name);
    }
}

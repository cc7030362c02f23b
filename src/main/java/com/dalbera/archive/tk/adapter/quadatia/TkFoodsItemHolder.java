/*
 * Row holder for a TkFoodsBean that fills the shared goods layout, through EncyclopediaGoodsItem,
 * with the food's image and name.
 */
package com.dalbera.archive.tk.adapter.quadatia;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.archive.tk.bean.quadatia.TkFoodsBean;
import com.dalbera.lib.widget.recycler.BaseHolder;

import core.common.lib.util.ImageLoadHelper;
import app.crypto.ImageLoader;

import app.ui.item.EncyclopediaGoodsItem;

public class TkFoodsItemHolder extends BaseHolder<TkFoodsBean>
{

    public EncyclopediaGoodsItem mViewBinding;

    public TkFoodsItemHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
        mViewBinding = new EncyclopediaGoodsItem();
        // The constructor binds the goods-item views once and then enables row clicks through the
        // base holder.
        mViewBinding.bind(view);

        setItemOnClickListener();
    }

    @Override
    public void setEntityData(TkFoodsBean data, int pos) {
        super.setEntityData(data, pos);

        // The image request takes data.image and the holder's load context and targets the icon
        // view; the name text is set after the request is built.
        new ImageLoader.Builder()
                .setLoadContext(ImageLoadHelper.getLoadContext(getContext()))
                .setUrl(data.image)
                .setImageView(mViewBinding.icon)
                .build();

        mViewBinding.name.setText(data.name);
    }
}

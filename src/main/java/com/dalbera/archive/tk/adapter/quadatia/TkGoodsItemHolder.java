/*
 * Row holder for a TkGoodsBean that shows the item's image and name through EncyclopediaGoodsItem,
 * with the row clickable through the base holder.
 */
package com.dalbera.archive.tk.adapter.quadatia;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.archive.tk.bean.quadatia.TkGoodsBean;
import com.dalbera.lib.widget.recycler.BaseHolder;

import core.common.lib.util.ImageLoadHelper;
import app.crypto.ImageLoader;

import app.ui.item.EncyclopediaGoodsItem;

public class TkGoodsItemHolder extends BaseHolder<TkGoodsBean>
{

    public EncyclopediaGoodsItem mViewBinding;

    public TkGoodsItemHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
        mViewBinding = new EncyclopediaGoodsItem();
        // The constructor binds the goods-item views once and then enables row clicks through the
        // base holder.
        mViewBinding.bind(view);

        setItemOnClickListener();
    }

    @Override
    public void setEntityData(TkGoodsBean data, int pos) {
        super.setEntityData(data, pos);

        // The image request takes data.image and the holder's load context and targets the icon
        // view; name gets data.name once the request is built.
        new ImageLoader.Builder()
                .setLoadContext(ImageLoadHelper.getLoadContext(getContext()))
                .setUrl(data.image)
                .setImageView(mViewBinding.icon)
                .build();

        mViewBinding.name.setText(data.name);
    }
}

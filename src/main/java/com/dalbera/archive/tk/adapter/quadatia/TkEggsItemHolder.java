/*
 * Row holder for a TkEggBean that loads the egg image and shows its eggContent text, with the row
 * clickable through the base holder.
 */
package com.dalbera.archive.tk.adapter.quadatia;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.archive.tk.bean.quadatia.TkEggBean;
import com.dalbera.lib.widget.recycler.BaseHolder;

import core.common.lib.util.ImageLoadHelper;
import app.crypto.ImageLoader;

import ui.tk.binding.TkEggItemBinding;

public class TkEggsItemHolder extends BaseHolder<TkEggBean>
{

    public TkEggItemBinding mViewBinding;

    public TkEggsItemHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
        mViewBinding = new TkEggItemBinding();
        // Binding is done once in the constructor so that setEntityData can reuse the same view
        // references on every rebind.
        mViewBinding.bind(view);

        setItemOnClickListener();
    }

    @Override
    public void setEntityData(TkEggBean data, int pos) {
        super.setEntityData(data, pos);

        // The image request takes data.image and the holder's load context and targets imageView;
        // contentView is then filled with data.eggContent.
        new ImageLoader.Builder()
                .setLoadContext(ImageLoadHelper.getLoadContext(getContext()))
                .setUrl(data.image)
                .setImageView(mViewBinding.imageView)
                .build();

        mViewBinding.contentView.setText(data.eggContent);
    }
}

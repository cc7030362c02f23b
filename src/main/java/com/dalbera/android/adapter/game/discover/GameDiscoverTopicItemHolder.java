/*
 * Binds one compilation card: its image is loaded into the icon view and its title is set as text.
 */
package com.dalbera.android.adapter.game.discover;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.game.topic.CompilationsItem;
import com.dalbera.lib.widget.recycler.BaseNewHolder;

import app.crypto.ImageLoader;

import generated.view.binding.GameDiscoverTopicItemBinding;

/**
 * <p> 功能描述：GameDiscoverTopicItemholder。 </p>
 */
public class GameDiscoverTopicItemHolder extends BaseNewHolder<CompilationsItem, GameDiscoverTopicItemBinding> {
    /**
     * Builds the holder from a binding that is already inflated.
     */
    public GameDiscoverTopicItemHolder(GameDiscoverTopicItemBinding viewBinding, RecyclerView.Adapter async_parent_adapter) {
        super(viewBinding, async_parent_adapter);
    }

    /**
     * Builds the holder from a plain item view, as GameDiscoverTopicHolder.getBaseNewHolder does.
     */
    public GameDiscoverTopicItemHolder(View itemView, RecyclerView.Adapter async_parent_adapter) {
        super(itemView, async_parent_adapter);
    }

    @Override
    public void setEntityData(CompilationsItem item) {
        super.setEntityData(item);
        // A new loader request is built on every bind, so a recycled card asks for the image of
        // the compilation it now shows.
        new ImageLoader.Builder()
                .context(this.getContext())
                .url(item.imageUrl)
                .into(mViewBinding.iconView)
                .build();
        mViewBinding.titleView.setText(item.title);
    }
}

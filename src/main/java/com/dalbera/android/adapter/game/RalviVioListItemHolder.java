/*
 * Fills a compilation card with its cover, title, like and total counts, and up to three game
 * thumbnails. Thumbnails fill the slots from right to left: the first URL goes to picture3, the
 * second to picture2 and the third to picture1. Slots without a URL are hidden.
 */
package com.dalbera.android.adapter.game;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.game.topic.CompilationsItem;
import com.dalbera.lib.widget.recycler.BaseNewHolder;

import ui.badge.RoundedColorDrawable;
import app.crypto.ScreenHelper;
import app.crypto.ImageLoader;

import ui.view.databinding.RalviVioListItemBinding;

import java.util.List;

public class RalviVioListItemHolder extends BaseNewHolder<CompilationsItem, RalviVioListItemBinding> {

    public RalviVioListItemHolder(View view, RecyclerView.Adapter adapter) {
        super(view, adapter);
        // One background drawable, built from a fixed color and a 5dp value, is created once per
        // holder and shared by all three thumbnail slots.
        RoundedColorDrawable drawable = new RoundedColorDrawable(-1512722, ScreenHelper.getInstance().dp(5.0F));
        mViewBinding.picture1.setBackgroundDrawable(drawable);
        mViewBinding.picture2.setBackgroundDrawable(drawable);
        mViewBinding.picture3.setBackgroundDrawable(drawable);
    }

    @Override
    public void setEntityData(CompilationsItem compilationsItem) {
        super.setEntityData(compilationsItem);
        new ImageLoader
                .Builder()
                .context(getContext())
                .url(compilationsItem.imageUrl)
                .into(mViewBinding.cover)
                .load();
        mViewBinding.title.setText(compilationsItem.title);
        // The counts go through String.valueOf because an int passed straight to setText would be
        // looked up as a string resource id.
        mViewBinding.likeCount.setText(String.valueOf(compilationsItem.likeCount));
        mViewBinding.totalCount.setText(String.valueOf(compilationsItem.totalCount));
        List<String> gamePic = compilationsItem.getGamePicList();
        int count = gamePic.size();
        // Each branch sets the visibility of every slot, because a recycled holder may still show
        // thumbnails from an earlier item. For example, binding two URLs after four hides picture1
        // and reloads picture3 and picture2. URLs after the third are ignored.
        if (count == 0) {
            mViewBinding.picture1.setVisibility(View.GONE);
            mViewBinding.picture2.setVisibility(View.GONE);
            mViewBinding.picture3.setVisibility(View.GONE);
        } else {
            mViewBinding.picture3.setVisibility(View.VISIBLE);
            new ImageLoader
                    .Builder()
                    .context(getContext())
                    .url(gamePic.get(0))
                    .into(mViewBinding.picture3)
                    .load();
            if (count == 1) {
                mViewBinding.picture1.setVisibility(View.GONE);
                mViewBinding.picture2.setVisibility(View.GONE);
            } else {
                mViewBinding.picture2.setVisibility(View.VISIBLE);
                new ImageLoader
                        .Builder()
                        .context(getContext())
                        .url(gamePic.get(1))
                        .into(mViewBinding.picture2)
                        .load();
                if (count == 2) {
                    mViewBinding.picture1.setVisibility(View.GONE);
                } else {
                    mViewBinding.picture1.setVisibility(View.VISIBLE);
                    new ImageLoader
                            .Builder()
                            .context(getContext())
                            .url(gamePic.get(2))
                            .into(mViewBinding.picture1)
                            .load();
                }
            }
        }
    }
}

/*
 * Fills a GameDetailTagsView with the item's game tags, and tapping a tag opens the category pager
 * using an ad bean built from that tag. Tags are added only while the container has no children,
 * so they go in once per view.
 */
package com.dalbera.android.adapter.game.detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.game.detail.GameDetailItemBean;
import com.dalbera.android.widget.game.detail.GameDetailTagsView;
import com.dalbera.lib.bean.game.GameTagInfo;
import app.fragment.game.category.GameCategoryPagerFragment;
import app.detail.holder.InfoSectionBinding;
import app.recycler.ItemViewHolder;

import app.widget.flow.ItemTagLayout;

public class GameDetailTagsHolder extends ItemViewHolder<GameDetailItemBean, InfoSectionBinding> {

    public GameDetailTagsHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void bindData(GameDetailItemBean data) {
        super.bindData(data);
        // Once tags are present, later binds skip this block, so the tags from the first bind stay
        // even if data holds another list.
        if (mViewBinding.container.getChildCount() == 0) {
            ((GameDetailTagsView) mViewBinding.container)
                .addTags(data.gameTagList, new ItemTagLayout.OnItemClickListener<GameTagInfo>() {
                    @Override
                    public void onItemClick(int position, GameTagInfo data) {
                        GameCategoryPagerFragment
                            .launchWithAd(context, data.buildAdBean());
                    }
                });
        }
    }
}

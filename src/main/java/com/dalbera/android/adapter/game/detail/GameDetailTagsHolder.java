package com.dalbera.android.adapter.game.detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalbera.android.bean.game.detail.GameDetailItemBean;
import com.dalbera.android.bean.game.tag.GameTagInfo;
import app.fragment.game.category.GameCategoryPagerFragment;
import com.dalbera.lib.widget.recycler.BaseNewHolder;

import e.i.b.o.c.TagListView;

import f.a.a.k1;

/**
 * Shows the game's tags; tapping one opens the category pager built from that tag.
 */
public class GameDetailTagsHolder extends BaseNewHolder<GameDetailItemBean, k1> {

    public GameDetailTagsHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView, adapter);
    }

    @Override
    public void setEntityData(GameDetailItemBean data) {
        super.setEntityData(data);
        // Tags are added only while the view is empty. A rebound holder keeps the tags it already
        // has instead of stacking a second set.
        if (mViewBinding.c.getChildCount() == 0) {
            mViewBinding.c
                .e(data.gameTagList, new TagListView.ItemClickListener<GameTagInfo>() {
                    @Override
                    public void onItemClick(int position, GameTagInfo data) {
                        GameCategoryPagerFragment
                            .launchWithAd(mContext, data.buildAdBean());
                    }
                });
        }
    }
}

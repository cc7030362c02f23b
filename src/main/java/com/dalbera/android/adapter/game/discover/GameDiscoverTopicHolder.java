/*
 * Shows one discover section as a titled, sideways-scrolling row of compilations. setEntityData
 * puts the item's name in the title and refills mChildList from its compilation list, which backs
 * mAdapter. Each row is bound by a GameDiscoverTopicItemHolder, and a row click opens that
 * compilation's detail screen. A tap on the title goes through GameDiscoverTopicMoreListener to
 * clickMore, which opens the list screen using the current title text.
 */
package com.dalbera.android.adapter.game.discover;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import net.playmods.R;
import com.dalbera.android.bean.game.discover.GameDiscoverItemBean;
import com.dalbera.android.bean.game.topic.CompilationsItem;
import com.dalbera.lib.annotation.StatisticMethod;
import com.dalbera.lib.widget.recycler.BaseNewHolder;
import com.dalbera.lib.widget.recycler.HorizontalHolder;

import app.crypto.ScreenHelper;
import app.ralvivio.RalviVioDetailFragment;
import app.ralvivio.RalviVioListFragment;

import generated.view.binding.GameDiscoverTopicBinding;

/**
 * <p> 功能描述：GameDiscoverTopicHolder，管理专题 </p>
 */
public class GameDiscoverTopicHolder extends HorizontalHolder<GameDiscoverItemBean, CompilationsItem, GameDiscoverTopicBinding> {

    @Override
    public void setEntityData(GameDiscoverItemBean item) {
        // The superclass call comes first so it can bind the item before the section-specific
        // fields are filled in.
        super.setEntityData(item);
        mViewBinding.titleView.setText(item.name);
        // Clearing before adding keeps a reused holder from showing rows left over from the item
        // it bound before.
        mChildList.clear();
        mChildList.addAll(item.getCompilationsList());
        // A full refresh is used because the whole list is replaced at once.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public int getItemLayoutId(Context context, int viewType) {
        return R.layout.fragment_game_discover_topic_item_layout;
    }

    /**
     * 创建专题item的holder
     */
    @Override
    public BaseNewHolder getBaseNewHolder(View itemView, int viewType) {
        // Every view type gets the same row holder; it shares this section's adapter.
        return new GameDiscoverTopicItemHolder(itemView, mAdapter);
    }

    /**
     * 跳转专题详情
     */
    @Override
    @StatisticMethod(eventId = "Discover", eventKey = "Discover", eventValue = "\u53d1\u73b0_\u6a21\u5757_\u663e\u793a\u5185\u5bb9")
    public void onItemClick(View view, int position, CompilationsItem compilationsItem) {
        // The clicked compilation is passed straight to the detail screen, with no lookup by
        // position.
        RalviVioDetailFragment.start(this.mContext, compilationsItem);
    }

    /**
     * 更多
     *
     */
    @StatisticMethod(eventId = "Discover", eventKey = "Discover", eventValue = "\u53d1\u73b0_\u6a21\u5757_\u66f4\u591a")
    final void clickMore() {
        // 跳转到专题列表
        RalviVioListFragment.startList(this.mContext, mViewBinding.titleView.getText().toString());
    }

    /**
     * Wiring done here runs once per holder, not on every bind.
     */
    public GameDiscoverTopicHolder(View itemView, RecyclerView.Adapter async_parent_adapter) {
        super(itemView, async_parent_adapter);
        // clickMore reads the title text, so it only has a useful value after setEntityData has
        // set the name.
        mViewBinding.titleView.setOnClickListener(new GameDiscoverTopicMoreListener(this));
        // The 13dp start padding keeps the first card from touching the screen edge.
        mViewBinding.listLayout.recyclerView.setPaddingRelative(ScreenHelper.getInstance().dipToPx(13), 0, 0, 0);
        mViewBinding.listLayout.recyclerView.setDividerWidth(9);
        mViewBinding.listLayout.recyclerView.setVerticalDrawable(null);
        // The spacer is inflated with a null parent, so its root layout attributes are not applied
        // until it is attached to a parent.
        mViewBinding.listLayout.recyclerView.addFooterView(mLayoutInflater.inflate(R.layout.layout_margin_view, null));
    }
}

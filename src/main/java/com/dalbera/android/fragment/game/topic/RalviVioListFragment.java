/*
 * Lists CompilationsItem entries using one holder and one row layout for every view type, on a
 * background with a top padding and gaps between rows. Clicking a row opens the detail screen for
 * that item.
 */
package com.dalbera.android.fragment.game.topic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import net.playmods.R;
import com.dalbera.android.adapter.game.RalviVioListItemHolder;
import com.dalbera.android.bean.game.topic.CompilationsItem;
import com.dalbera.lib.fragment.RecycleNewFragment;
import com.dalbera.lib.widget.recycler.BaseNewHolder;

import core.app.client.model.game.topic.GameTopicListModel;
import core.app.client.presenter.game.topic.GameTopicListPresenter;
import app.launcher.ActivityLauncher;
import app.crypto.ScreenHelper;

import generated.view.binding.GameTopicBinding;

public class RalviVioListFragment extends RecycleNewFragment<GameTopicListPresenter, CompilationsItem, GameTopicBinding> implements GameTopicListModel {

    @Override
    public String getName() {
        return "RalviVioListFragment";
    }

    /**
     * Starts the screen with a title only; no extras are passed.
     */
    public static void startRalviVioListActivity(Context context, String title) {
        ActivityLauncher.start(context, RalviVioListFragment.class, title);
    }

    @Override
    public BaseNewHolder getItemBaseHolder(final View view, final int viewType) {
        // The view type is ignored, so every row is a RalviVioListItemHolder.
        return new RalviVioListItemHolder(view, mAdapter);
    }

    @Override
    public int getItemLayoutId(final Context context, final int viewType) {
        return R.layout.fragment_game_topic_item_layout;
    }

    @Override
    public void initView(final View view, final LayoutInflater inflater) {
        super.initView(view, inflater);
        mCustomRecyclerView.setBackgroundResource(R.color.color_bg);
        // The 10dp top padding is converted to pixels, matching the 10-unit gap between rows.
        mCustomRecyclerView.setPadding(0, ScreenHelper.getInstance().dp2px(10.0F), 0, 0);
        mCustomRecyclerView.setDividerHeight(10.0F);
        mCustomRecyclerView.setHorizontalDrawable(null);
    }

    @Override
    public void onItemClick(final View view, final int position, final CompilationsItem entity) {
        // The whole clicked item is handed on, and the detail launcher reads its id and title.
        RalviVioDetailFragment.startRalviVioDetailActivity(mContext, entity);
    }

}

/*
 * Base list screen for games. It renders each GameInfoAndTagBean with the horizontal download item
 * layout and opens the game's detail page when a row is tapped. getItemBaseHolder builds every row
 * holder from the overridable hooks isShowRank, getOffset, isShowDel and getItemBackground.
 * Subclasses therefore change how rows look by overriding those hooks, not the holder code. The
 * fragment also registers itself as each holder's delete listener, so row deletions come back to
 * onItemDel.
 */
package com.dalbera.android.fragment.game;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import net.playmods.R;
import com.dalbera.android.adapter.game.GameItemHorizontalHolder;
import com.dalbera.android.bean.game.GameInfoAndTagBean;
import com.dalbera.lib.fragment.RecycleNewFragment;
import com.dalbera.lib.widget.recycler.BaseNewHolder;

import base.common.app.listener.game.ItemDelListener;
import app.paging.PagedPresenter;
import app.navigate.DetailNavigator;

import ui.binding.layout.GameListBinding;

/**
 * 游戏列表fragment 重写游戏item的创建
 *
 */
public abstract class GameListFragment<Presenter extends PagedPresenter, VB extends GameListBinding> extends RecycleNewFragment<Presenter, GameInfoAndTagBean, VB> implements ItemDelListener {


    @Override
    public void initView(View rootView, LayoutInflater layoutInflater) {
        // Runs the superclass setup first, so the divider and horizontal drawable settings below
        // are applied after it.
        super.initView(rootView, layoutInflater);
        mCustomRecyclerView.setDividerHeight(0.0F);
        mCustomRecyclerView.setHorizontalDrawable(null);
    }

    @Override
    public void onItemClick(View view, int position, GameInfoAndTagBean gameInfoAndTagBean) {
        // A null row is ignored. Otherwise the game's numeric id is converted to a string for the
        // detail navigator.
        if (gameInfoAndTagBean == null) {
            return;
        }
        DetailNavigator.openDetailById(mContext, String.valueOf(gameInfoAndTagBean.getGame().id));
    }

    @Override
    public int getItemLayoutId(Context context, int viewType) {
        return R.layout.layout_download_horizontal_item;
    }

    @Override
    public BaseNewHolder getItemBaseHolder(View v, int viewType) {
        GameItemHorizontalHolder holder = new GameItemHorizontalHolder(v, mAdapter);
        // Each hook value is read once, when the holder is created. The event id, key and value
        // are taken from the presenter.
        holder.setShowRank(isShowRank())
                .setOffset(getOffset())
                .setShowDel(isShowDel())
                .setItemBackground(getItemBackground())
                .setItemDelListener(this)
                .setEventInfo(mIPresenterImp.getEventId(), mIPresenterImp.getEventKey(), mIPresenterImp.getEventValue());
        return holder;
    }

    /**
     * 是否显示排名
     */
    public boolean isShowRank() {
        // The default hooks return false or 0. GameRankItemFragment overrides isShowRank to return
        // true.
        return false;
    }

    /**
     * item 背景样式
     *
     * @return int
     */

    public int getItemBackground() {
        return 0;
    }

    /**
     * 是否显示可以删除
     */
    public boolean isShowDel() {
        return false;
    }

    public int getOffset() {
        return 0;
    }


    /**
     * Item被删除
     */
    @Override
    public void onItemDel(GameInfoAndTagBean data) {

    }
}
